/*
 * The path of an edge: its points in order from the source end point through the bends to the
 * target end point, each as {x, y}.
 */
package graph.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Point path of one edge.
 */
public class EdgeLayout {

    private final List<double[]> points = new ArrayList<>();

    /** The live point list, source end first. */
    public List<double[]> getPoints() {
        return points;
    }
}
