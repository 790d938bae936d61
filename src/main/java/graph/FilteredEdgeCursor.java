/*
 * Edge cursor that passes on only those edges of another cursor for which a data provider answers
 * true through getBool.
 */
package graph;

/**
 * Yields the edges of a base cursor that the filter marks.
 */
public class FilteredEdgeCursor implements EdgeCursor
{
  private final EdgeCursor base;
  private final DataProvider filter;

  public FilteredEdgeCursor(EdgeCursor base, DataProvider filter)
  {
    this.base = base;
    this.filter = filter;
    skip();
  }

  private void skip()
  {
    while(base.ok() && !filter.getBool(base.edge()))
      base.next();
  }

  public boolean ok()
  {
    return base.ok();
  }

  public void next()
  {
    base.next();
    skip();
  }

  public Edge edge()
  {
    return base.edge();
  }
}
