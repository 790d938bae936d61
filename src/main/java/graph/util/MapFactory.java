/*
 * Creates the hash-based data maps the library stores per-element values in.
 */
package graph.util;

import graph.base.DataMap;
import java.util.HashMap;

/**
 * Data map factory.
 */
public class MapFactory {

    private MapFactory() {
    }

    /** A new empty map keyed by edge. */
    public static DataMap createEdgeMap() {
        return new HashDataMap();
    }

    private static class HashDataMap extends HashMap<Object, Object> implements DataMap {

        public void set(Object key, Object value) {
            put(key, value);
        }

        public boolean getBool(Object key) {
            return Boolean.TRUE.equals(get(key));
        }

        public void setBool(Object key, boolean value) {
            put(key, value);
        }
    }
}
