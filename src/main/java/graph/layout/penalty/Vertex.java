/*
 * A vertex of the hop graph the router searches; it carries properties under NodeKeys. Vertices
 * are compared by identity.
 */
package graph.layout.penalty;

import java.util.HashMap;
import java.util.Map;

/**
 * Search vertex.
 */
class Vertex {

    private final Map<Object, Object> properties = new HashMap<>();

    Object getProperty(Object key) {
        return properties.get(key);
    }

    void setProperty(Object key, Object value) {
        properties.put(key, value);
    }
}
