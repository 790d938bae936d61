/*
 * A port candidate together with the number of edges connected to it.
 */
package layout;

/**
 * Port candidate with its connection count.
 */
public interface CandidateEntry
{
  int getConnections();

  PortCandidate getCandidate();
}
