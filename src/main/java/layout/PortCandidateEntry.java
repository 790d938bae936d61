/*
 * Pairs a port candidate with a connection count. index starts equal to connections. The copy
 * constructor passes the given entry's index as the new count, so the copy's connections and index
 * both take that value.
 */
package layout;

/**
 * Holds a {@link PortCandidate} together with a number of connections.
 * 
 * @see #getConnections()
 * @see #getCandidate()
 */
final class PortCandidateEntry implements CandidateEntry
{
  PortCandidate candidate;
  int connections;
  int index;
  
  PortCandidateEntry(PortCandidate candidate, int connections)
  {
    this.candidate = candidate;
    this.connections = connections;
    this.index = connections;
  }

  public PortCandidateEntry(PortCandidateEntry entry)
  {
    this(entry.candidate, entry.index);
  }
  
  public int getConnections()
  {
    return connections;
  }
  
  public PortCandidate getCandidate()
  {
    return candidate;
  }

  public String toString()
  {
    return "PortCandidateSet.Entry(candidate=" + candidate + ", connections=" + connections + ')';
  }

}
