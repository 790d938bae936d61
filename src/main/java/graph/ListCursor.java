/*
 * Cursor over a copy of a sequence taken when it is created, so the source may change while it is
 * in use. getValue gives the current element; as a Cursor, next gives it as a vertex.
 */
package graph;

import java.util.Collection;

/**
 * Cursor over the elements of a list.
 */
public class ListCursor implements Cursor
{
  private final Object[] items;
  private int index;

  public ListCursor(Collection<?> items)
  {
    this.items = items.toArray();
  }

  public boolean hasMore()
  {
    return index < items.length;
  }

  public Object getValue()
  {
    return items[index];
  }

  public Vertex next()
  {
    return (Vertex)items[index];
  }

  public void advance()
  {
    index++;
  }
}
