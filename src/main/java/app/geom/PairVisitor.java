/*
 * Receives each pair of items a pair search finds close to each other.
 */
package app.geom;

public interface PairVisitor {

  void visit(Object first, Object second);
}
