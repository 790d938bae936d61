/*
 * Walks the points of a path in order, once; isValid is false after the last point.
 */
package app.geom;

public interface Ring {

  Point current();

  void next();

  boolean isValid();
}
