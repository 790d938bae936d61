/*
 * A cell of an ItemList, holding one element and linking to its neighbours.
 */
package diagram.base;

/**
 * A list cell.
 */
public class ListCell {
  ListCell prev;
  ListCell next;
  final Object info;

  ListCell(Object info) {
    this.info = info;
  }

  /**
   * Returns the following cell, or null at the end. A removed cell keeps its successor.
   */
  public ListCell next() {
    return next;
  }

  public Object getInfo() {
    return info;
  }
}
