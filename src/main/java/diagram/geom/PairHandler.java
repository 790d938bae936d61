/*
 * Receives pairs of items, such as pairs whose bounds overlap, one call per pair.
 */
package diagram.geom;

/**
 * A callback for item pairs.
 */
public interface PairHandler {
  void accept(Object item1, Object item2);
}
