/*
 * A doubly linked list of ListCells. Removing a cell unlinks it from the list but leaves its own
 * next link, so a walk can step on from a removed cell.
 */
package diagram.base;

/**
 * A doubly linked list.
 */
public class ItemList {
  private ListCell first;
  private ListCell last;

  public ItemList() {
  }

  /**
   * Appends the element and returns its new cell.
   */
  public ListCell add(Object item) {
    ListCell cell = new ListCell(item);
    cell.prev = last;
    if (last == null) {
      first = cell;
    } else {
      last.next = cell;
    }
    last = cell;
    return cell;
  }

  /**
   * Appends the elements of the other list in their order.
   */
  public void addAll(ItemList other) {
    for (ListCell cell = other.first; cell != null; cell = cell.next) {
      add(cell.info);
    }
  }

  /**
   * Returns a cursor over the elements, starting at the first.
   */
  public ItemCursor cursor() {
    return new ItemCursor() {
      private ListCell cell = first;

      public boolean hasCurrent() {
        return cell != null;
      }

      public Object current() {
        return cell.info;
      }

      public void next() {
        cell = cell.next;
      }
    };
  }

  /**
   * Returns the first cell, or null if the list is empty.
   */
  public ListCell firstCell() {
    return first;
  }

  public void removeCell(ListCell cell) {
    if (cell.prev == null) {
      first = cell.next;
    } else {
      cell.prev.next = cell.next;
    }
    if (cell.next == null) {
      last = cell.prev;
    } else {
      cell.next.prev = cell.prev;
    }
    cell.prev = null;
  }
}
