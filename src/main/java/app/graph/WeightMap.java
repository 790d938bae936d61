/*
 * Maps graph items to double values; an item never set reads as 0.
 */
package app.graph;

import java.util.HashMap;
import java.util.Map;

public class WeightMap {

  private final Map<Object, Double> values = new HashMap<Object, Double>();

  public double getDouble(Object key) {
    Double value = values.get(key);
    return value == null ? 0 : value.doubleValue();
  }

  public void setDouble(Object key, double value) {
    values.put(key, value);
  }
}
