/*
 * Helpers on edge geometry.
 */
package graph.layout;

import java.util.Collections;

/**
 * Edge path utilities.
 */
public class LayoutUtil {

    private LayoutUtil() {
    }

    /** Reverses the point order, so the end points swap and the bends run backwards. */
    public static void reversePath(EdgeLayout layout) {
        Collections.reverse(layout.getPoints());
    }
}
