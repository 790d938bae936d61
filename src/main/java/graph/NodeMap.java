/*
 * Values attached to the nodes of a graph, readable as a DataProvider.
 */
package graph;

/**
 * Map from nodes to values.
 */
public interface NodeMap extends DataProvider
{
  int getInt(Object key);

  void setInt(Object key, int value);
}
