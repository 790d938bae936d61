/*
 * One cell of an ItemList. A cell removed from its list keeps its successor, so a walk may go on
 * from it.
 */
package graph;

/**
 * A cell of a linked list.
 */
public class Link
{
  final Object value;
  Link prev;
  Link next;

  Link(Object value)
  {
    this.value = value;
  }

  public Object getValue()
  {
    return value;
  }

  /**
   * Returns the following cell, or <code>null</code> at the end.
   */
  public Link getNext()
  {
    return next;
  }
}
