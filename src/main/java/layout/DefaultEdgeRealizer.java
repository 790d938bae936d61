/*
 * The edge path a RealizerGraph keeps for each of its edges.
 */
package layout;

public class DefaultEdgeRealizer extends id {
  public DefaultEdgeRealizer() {
  }
}
