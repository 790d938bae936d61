/*
 * Stands in for the provider under BendConvertingLayouter's scope key while its core runs: chain
 * edges, and dummy nodes through their in-edge, answer as the original edge they replace; other
 * elements answer as before.
 */
package layout;

import java.util.Map;

import graph.DataProvider;
import graph.Edge;
import graph.Node;

class NodeLabelsFilter extends ChainFilter
{
  NodeLabelsFilter(BendConvertingLayouter layouter)
  {
    super(layouter);
  }

  DataProvider original()
  {
    return BendConvertingLayouter.scopeMarksOf(layouter);
  }

  Object keyOf(Object dataHolder, Map owners)
  {
    Object owner = owners.get(dataHolder);
    if(owner == null && dataHolder instanceof Node)
    {
      // a dummy's in-edge is a chain edge of the same original that does not end at its target
      owner = owners.get(((Node)dataHolder).firstInEdge());
      if(owner != null && ((Edge)owner).target() == dataHolder)
        owner = null;
    }
    return owner == null ? dataHolder : owner;
  }
}
