/*
 * A DataProvider whose values can also be written; boolean values read as false for a key that was
 * never set.
 */
package graph.base;

/**
 * Writable per-element data.
 */
public interface DataMap extends DataProvider {

    void set(Object key, Object value);

    /** False for a key never set. */
    boolean getBool(Object key);

    void setBool(Object key, boolean value);
}
