/*
 * Values attached to the edges of a graph, readable as a DataProvider.
 */
package graph;

/**
 * Map from edges to values.
 */
public interface EdgeMap extends DataProvider
{
  void set(Object key, Object value);

  void setBool(Object key, boolean value);
}
