/*
 * Walks the segments of a path.
 */
package diagram.geom;

/**
 * A cursor over line segments.
 */
public interface SegmentCursor {
  boolean hasCurrent();

  LineSegment segment();

  void next();
}
