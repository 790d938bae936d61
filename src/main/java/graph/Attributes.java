/*
 * Values attached to the vertices of a Network; an unset vertex reads as null, 0 and false.
 */
package graph;

/**
 * Map from vertices to values.
 */
public interface Attributes
{
  void set(Object key, Object value);

  Object get(Object key);

  int getInt(Object key);

  boolean getBool(Object key);
}
