/*
 * Walks the elements of an ItemList.
 */
package diagram.base;

/**
 * A cursor over list elements.
 */
public interface ItemCursor {
  boolean hasCurrent();

  Object current();

  void next();
}
