/*
 * The margins around a node, read from the graph's data provider under KEY; a node without any
 * has ZERO.
 */
package layout;

import graph.DataProvider;
import graph.Vertex;

/**
 * Node insets.
 */
public final class Insets
{
  public static final Object KEY = "layout.Insets.KEY";

  /**
   * One shared instance returned by of for every node without margins.
   */
  public static final Insets ZERO = new Insets(0, 0, 0, 0);

  public final double left;
  public final double top;
  public final double right;
  public final double bottom;

  public Insets(double left, double top, double right, double bottom)
  {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * Reads the provider under KEY for the node; a missing provider, a null value or a value that is
   * not an Insets all yield ZERO, so callers never receive null.
   */
  public static Insets of(LayoutGraph graph, Vertex v)
  {
    final DataProvider dp = graph.getDataProvider(KEY);
    final Object insets = dp == null ? null : dp.get(v);
    return insets instanceof Insets ? (Insets)insets : ZERO;
  }

  public boolean equals(Object o)
  {
    if(!(o instanceof Insets))
      return false;
    final Insets i = (Insets)o;
    return left == i.left && top == i.top && right == i.right && bottom == i.bottom;
  }

  public int hashCode()
  {
    // Hashes the four margins in left, top, right, bottom order, the same fields equals compares.
    return java.util.Arrays.hashCode(new double[]{left, top, right, bottom});
  }
}
