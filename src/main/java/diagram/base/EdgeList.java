/*
 * An ItemList whose elements are edges.
 */
package diagram.base;

/**
 * A list of edges.
 */
public class EdgeList extends ItemList {
  public EdgeList() {
  }
}
