/*
 * The node geometry a layout graph l keeps for each of its nodes.
 */
package layout;

public class im extends tC {
  public im() {
  }
}
