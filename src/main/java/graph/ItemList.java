/*
 * A doubly linked list of objects in insertion order, whose cells can be removed while the list is
 * walked through them.
 */
package graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Linked list of objects.
 */
public class ItemList
{
  private Link head;
  private Link tail;
  private int size;

  public void add(Object value)
  {
    final Link l = new Link(value);
    l.prev = tail;
    if(tail == null)
      head = l;
    else
      tail.next = l;
    tail = l;
    size++;
  }

  /**
   * Returns the first cell, or <code>null</code> for an empty list.
   */
  public Link getHead()
  {
    return head;
  }

  /**
   * Unlinks the cell; the cell keeps its own successor.
   */
  public void removeLink(Link l)
  {
    if(l.prev == null)
      head = l.next;
    else
      l.prev.next = l.next;
    if(l.next == null)
      tail = l.prev;
    else
      l.next.prev = l.prev;
    size--;
  }

  public int size()
  {
    return size;
  }

  /**
   * Returns a cursor over the current elements.
   */
  public ListCursor iterator()
  {
    final List<Object> values = new ArrayList<Object>();
    for(Link l = head; l != null; l = l.next)
      values.add(l.value);
    return new ListCursor(values);
  }
}
