/*
 * Write access to data stored for keys, such as graph elements or label candidates.
 */
package diagram.base;

/**
 * Stores a value for a key.
 */
public interface DataAcceptor {
  void setBool(Object key, boolean value);
}
