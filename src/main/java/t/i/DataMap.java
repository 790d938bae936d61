/*
 * A data map that both provides and accepts one value per graph item; a graph holds it under a
 * key through Graph.addDataProvider.
 */
package t.i;

import java.util.HashMap;

public class DataMap extends HashMap<Object, Object> implements DataProvider, DataAcceptor {
  public void set(final Object item, final Object value) {
    put(item, value);
  }
}
