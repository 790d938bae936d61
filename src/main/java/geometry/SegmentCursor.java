/*
 * Walks over the segments of a Shape in path order.
 */
package geometry;

/**
 * Cursor over segments.
 */
public interface SegmentCursor
{
  boolean hasMore();

  void advance();

  Segment getValue();
}
