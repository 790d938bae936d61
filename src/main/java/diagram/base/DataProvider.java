/*
 * Read access to data stored for keys, such as graph elements.
 */
package diagram.base;

/**
 * Answers a value for a key.
 */
public interface DataProvider {
  Object get(Object key);

  /**
   * Answers the value for the key as a boolean: true only for Boolean.TRUE.
   */
  default boolean getBool(Object key) {
    return Boolean.TRUE.equals(get(key));
  }
}
