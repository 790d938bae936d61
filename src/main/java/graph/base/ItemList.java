/*
 * A general list of items used as a work queue: items are taken from the front with remove(0) and
 * whole lists appended at the end.
 */
package graph.base;

import java.util.ArrayList;

/**
 * List of arbitrary items.
 */
public class ItemList extends ArrayList<Object> {

    /** Appends every item of other at the end. */
    public void appendAll(ItemList other) {
        addAll(other);
    }
}
