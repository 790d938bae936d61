/*
 * Read access to values attached to graph elements or other keys. Layout stages look providers up
 * on the graph by key; an unknown element answers null or false.
 */
package graph;

/**
 * Provides a value for a data holder such as a node or an edge.
 */
public interface DataProvider
{
  Object get(Object dataHolder);

  boolean getBool(Object dataHolder);
}
