/*
 * Reads XML fragments: sets the event's result when it can read the node as the requested class.
 */
package t.C.i.t;

public interface V {
  void t(X event) throws h;
}
