/*
 * The existing route of an edge: its segments in order, each recorded with the vertices and port
 * it runs between, and the line of every segment that has geometry. The boolean arguments ask for
 * the route read backwards: lists in reverse order, lines from their far end.
 */
package graph.layout.penalty;

import graph.geom.LineSegment;
import graph.layout.Segment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route of an edge.
 */
class Route {

    private final List<Segment> segments = new ArrayList<>();
    private final Map<Segment, Object[]> ends = new HashMap<>();
    private final Map<Segment, double[]> lines = new HashMap<>();

    /** Appends segment running from vertex from to vertex to, entering to by port. */
    void addSegment(Segment segment, Vertex from, Vertex to, Port port) {
        segments.add(segment);
        ends.put(segment, new Object[] {from, to, port});
    }

    /** Gives segment its geometry. */
    void setLine(Segment segment, double x1, double y1, double x2, double y2) {
        lines.put(segment, new double[] {x1, y1, x2, y2});
    }

    List getSegments(boolean reversed) {
        return ordered(segments, reversed);
    }

    /** The segments from source to target entering target by port. */
    List getSegmentsBetween(Vertex source, Vertex target, Port port, boolean reversed) {
        List<Segment> between = new ArrayList<>();
        for (Segment s : segments) {
            Object[] e = ends.get(s);
            if (e[0] == source && e[1] == target && e[2] == port) {
                between.add(s);
            }
        }
        return ordered(between, reversed);
    }

    /** The segments that have geometry. */
    List getRoutedSegments(boolean reversed) {
        List<Segment> routed = new ArrayList<>(segments);
        routed.removeIf(s -> !lines.containsKey(s));
        return ordered(routed, reversed);
    }

    LineSegment getLine(Segment segment, boolean reversed) {
        double[] l = lines.get(segment);
        return reversed ? new LineSegment(l[2], l[3], l[0], l[1]) : new LineSegment(l[0], l[1], l[2], l[3]);
    }

    private static List<Segment> ordered(List<Segment> list, boolean reversed) {
        List<Segment> copy = new ArrayList<>(list);
        if (reversed) {
            Collections.reverse(copy);
        }
        return copy;
    }
}
