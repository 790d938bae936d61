/*
 * Creation properties of the node being created, filled by node-creation listeners.
 */
package t.C.i.t;

import java.util.HashMap;

public class v extends HashMap<String, Object> {
  /** Returns whether the property is Boolean.TRUE. */
  public boolean isTrue(final String key) {
    return Boolean.TRUE.equals(get(key));
  }
}
