/*
 * An ordered list of label candidates, such as the candidates of one Task.
 */
package app.graph;

import graph.ItemList;
import graph.ListCursor;

public class EdgeList extends ItemList {

  public boolean isEmpty() {
    return getHead() == null;
  }

  /**
   * The first item, or null when the list is empty.
   */
  public Object first() {
    return isEmpty() ? null : getHead().getValue();
  }

  public EdgeCursor edges() {
    final ListCursor items = iterator();
    return new EdgeCursor() {
      public boolean isValid() {
        return items.hasMore();
      }

      public void next() {
        items.advance();
      }

      public Object current() {
        return items.getValue();
      }
    };
  }
}
