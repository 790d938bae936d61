/*
 * Read access to data stored for keys, such as graph elements.
 */
package diagram.base;

/**
 * Answers a value for a key.
 */
public interface DataProvider {
  Object get(Object key);
}
