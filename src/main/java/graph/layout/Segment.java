/*
 * One segment of an edge route. Its type tells the segment's direction code; 255 marks a segment
 * without a valid type, which routing does not use. Where the segment lies is kept by its route.
 */
package graph.layout;

/**
 * Route segment.
 */
public class Segment {

    private final int type;

    public Segment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
