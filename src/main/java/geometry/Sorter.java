/*
 * Finds the pairs of items whose boxes overlap (touching counts) by a sweep along x: the items are
 * sorted by their left side, and each is checked against those still open at that side.
 */
package geometry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.geom.PairVisitor;
import app.geom.Rect;
import graph.ItemList;
import graph.ListCursor;

/**
 * Box-overlap pair search.
 */
public class Sorter
{
  /**
   * Calls the visitor once for each pair of items (Bounded) whose boxes overlap.
   */
  public static void sort(ItemList items, PairVisitor visitor)
  {
    final List<Bounded> list = new ArrayList<Bounded>();
    for(ListCursor c = items.iterator(); c.hasMore(); c.advance())
      list.add((Bounded)c.getValue());
    final Bounded[] sorted = list.toArray(new Bounded[list.size()]);
    final Rect[] boxes = new Rect[sorted.length];
    for(int i = 0; i < sorted.length; i++)
      boxes[i] = sorted[i].getBounds();
    final Integer[] order = new Integer[sorted.length];
    for(int i = 0; i < order.length; i++)
      order[i] = i;
    Arrays.sort(order, Comparator.comparingDouble(i -> boxes[i].x));

    final List<Integer> open = new ArrayList<Integer>();
    for(Integer i : order)
    {
      final Rect r = boxes[i];
      for(Iterator<Integer> it = open.iterator(); it.hasNext();)
      {
        final Integer j = it.next();
        final Rect o = boxes[j];
        if(o.x + o.width < r.x)
          it.remove();
        else if(o.y <= r.y + r.height && r.y <= o.y + o.height)
          visitor.visit(sorted[j], sorted[i]);
      }
      open.add(i);
    }
  }
}
