/*
 * A data acceptor: stores a value for a graph item.
 */
package t.i;

public interface x {
  void t(Object item, Object value);
}
