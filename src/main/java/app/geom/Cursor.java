/*
 * Walks the segments of a path in order.
 */
package app.geom;

public interface Cursor {

  boolean isValid();

  void next();

  Segment current();
}
