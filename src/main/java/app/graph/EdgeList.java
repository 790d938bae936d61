/*
 * An ordered list of label candidates, such as the candidates of one Task.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class EdgeList {

  private final List<Object> items = new ArrayList<Object>();

  public void add(Object item) {
    items.add(item);
  }

  public int size() {
    return items.size();
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }

  /**
   * The first item, or null when the list is empty.
   */
  public Object first() {
    return items.isEmpty() ? null : items.get(0);
  }

  public EdgeCursor edges() {
    return new EdgeCursor() {
      private int index;

      public boolean isValid() {
        return index < items.size();
      }

      public void next() {
        index++;
      }

      public Object current() {
        return items.get(index);
      }
    };
  }
}
