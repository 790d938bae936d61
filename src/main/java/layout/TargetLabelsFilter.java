/*
 * Stands in for the provider under PortConstraintKeys.TARGET_CONSTRAINT_KEY while BendConvertingLayouter's core
 * runs: a chain edge answers with its original edge's value only where its target end is a real
 * node, other elements answer as before.
 */
package layout;

import java.util.Map;

import graph.DataProvider;
import graph.Edge;

class TargetLabelsFilter extends ChainFilter
{
  TargetLabelsFilter(BendConvertingLayouter layouter)
  {
    super(layouter);
  }

  DataProvider original()
  {
    return BendConvertingLayouter.targetConstraintsOf(layouter);
  }

  Object keyOf(Object dataHolder, Map owners)
  {
    final Object owner = owners.get(dataHolder);
    if(owner == null)
      return dataHolder;
    return BendConvertingLayouter.targetUnshared(layouter, (Edge)dataHolder, owners) ? owner : null;
  }
}
