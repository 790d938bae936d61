/*
 * A list of arbitrary objects in insertion order, used for point paths and label candidates.
 */
package graph;

import java.util.ArrayList;

/**
 * Ordered list of objects.
 */
public class ObjectList extends ArrayList<Object>
{
  /**
   * Appends all elements of the given list, keeping their order.
   */
  public void appendAll(ObjectList list)
  {
    addAll(list);
  }
}
