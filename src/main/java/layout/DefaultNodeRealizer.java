/*
 * The node geometry a RealizerGraph keeps for each of its nodes.
 */
package layout;

public class DefaultNodeRealizer extends tC {
  public DefaultNodeRealizer() {
  }
}
