/*
 * Walks the items of an EdgeList in list order.
 */
package app.graph;

public interface EdgeCursor {

  boolean isValid();

  void next();

  Object current();
}
