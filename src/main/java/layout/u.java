/*
 * The edge path a layout graph l keeps for each of its edges.
 */
package layout;

public class u extends id {
  public u() {
  }
}
