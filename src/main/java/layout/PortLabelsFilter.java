/*
 * Stands in for the provider under PortConstraintKeys.SOURCE_GROUP_KEY while BendConvertingLayouter's core
 * runs: a chain edge answers with its original edge's value only where its source end is a real
 * node, other elements answer as before.
 */
package layout;

import java.util.Map;

import graph.DataProvider;
import graph.Edge;

class PortLabelsFilter extends ChainFilter
{
  PortLabelsFilter(BendConvertingLayouter layouter)
  {
    super(layouter);
  }

  DataProvider original()
  {
    return BendConvertingLayouter.sourceGroupsOf(layouter);
  }

  Object keyOf(Object dataHolder, Map owners)
  {
    final Object owner = owners.get(dataHolder);
    if(owner == null)
      return dataHolder;
    return BendConvertingLayouter.sourceUnshared(layouter, (Edge)dataHolder, owners) ? owner : null;
  }
}
