/*
 * Node and edge cursor over a copy of the elements taken when it is created, so the graph may
 * change (hide, remove or create elements) while the cursor is in use.
 */
package graph;

import java.util.Collection;

class ArrayCursor implements NodeCursor, EdgeCursor
{
  private final Object[] items;
  private int index;

  ArrayCursor(Collection<?> items)
  {
    this.items = items.toArray();
  }

  public boolean ok()
  {
    return index < items.length;
  }

  public void next()
  {
    index++;
  }

  public Node node()
  {
    return (Node)items[index];
  }

  public Edge edge()
  {
    return (Edge)items[index];
  }
}
