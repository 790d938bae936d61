/*
 * The nodes of a layout graph whose label data is already known, so that a placement run skips
 * them. A new or reset cache holds none.
 */
package layout.cache;

import java.util.HashSet;
import java.util.Set;

import graph.Vertex;
import layout.LayoutGraph;

/**
 * Set of cached nodes of a graph.
 */
public class NodeCache
{
  private final Set<Vertex> cached = new HashSet<Vertex>();

  public NodeCache(LayoutGraph graph)
  {
  }

  public boolean isCached(Vertex v)
  {
    return cached.contains(v);
  }

  public void reset()
  {
    cached.clear();
  }
}
