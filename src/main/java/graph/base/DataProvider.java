/*
 * Read access to values stored per graph element (edge, node) under a provider registered on a
 * graph.
 */
package graph.base;

/**
 * Supplies a value for a key object.
 */
public interface DataProvider {

    /** Returns the value stored for key, or null. */
    Object get(Object key);
}
