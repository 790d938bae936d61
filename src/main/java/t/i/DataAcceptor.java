/*
 * A data acceptor: stores a value for a graph item.
 */
package t.i;

public interface DataAcceptor {
  void set(Object item, Object value);
}
