/*
 * Reads XML fragments: sets the event's result when it can read the node as the requested class.
 */
package t.C.i.t;

public interface FragmentReader {
  void read(ReadEvent event) throws ReadException;
}
