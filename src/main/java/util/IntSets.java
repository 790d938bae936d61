/*
 * Attributes kept in an int array, one slot per vertex at the vertex's dense index.
 */
package util;

import graph.Attributes;
import graph.Vertex;

/**
 * Array-backed vertex attributes.
 */
public class IntSets
{
  public static Attributes wrap(final int[] values)
  {
    return new Attributes()
    {
      public void set(Object key, Object value)
      {
        values[((Vertex)key).index()] = ((Number)value).intValue();
      }

      public Object get(Object key)
      {
        return getInt(key);
      }

      public int getInt(Object key)
      {
        return values[((Vertex)key).index()];
      }

      public boolean getBool(Object key)
      {
        return getInt(key) != 0;
      }
    };
  }
}
