/*
 * Base of the data providers BendConvertingLayouter installs while its core layouter runs. Each
 * subclass maps the asked element to the element whose value the saved original provider gives;
 * elements that are not chain edges map to themselves, and null means no value.
 */
package layout;

import java.util.Map;

import graph.DataProvider;

abstract class ChainFilter implements DataProvider
{
  final BendConvertingLayouter layouter;

  ChainFilter(BendConvertingLayouter layouter)
  {
    this.layouter = layouter;
  }

  /**
   * The saved original provider.
   */
  abstract DataProvider original();

  /**
   * The element to ask the original about, or null for none.
   */
  abstract Object keyOf(Object dataHolder, Map owners);

  public Object get(Object dataHolder)
  {
    final Object key = keyOf(dataHolder, BendConvertingLayouter.bendOwnersOf(layouter));
    return key == null ? null : original().get(key);
  }

  public boolean getBool(Object dataHolder)
  {
    final Object key = keyOf(dataHolder, BendConvertingLayouter.bendOwnersOf(layouter));
    return key != null && original().getBool(key);
  }
}
