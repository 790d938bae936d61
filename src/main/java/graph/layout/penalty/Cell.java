/*
 * A cell of the partition the router searches; it carries properties under CellKeys. Cells are
 * compared by identity.
 */
package graph.layout.penalty;

import java.util.HashMap;
import java.util.Map;

/**
 * Partition cell.
 */
class Cell {

    private final Map<Object, Object> properties = new HashMap<>();

    Object getProperty(Object key) {
        return properties.get(key);
    }

    void setProperty(Object key, Object value) {
        properties.put(key, value);
    }
}
