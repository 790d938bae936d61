/*
 * Node-creation listener adapter that ignores every event; subclasses override what they need.
 */
package t.C.i.t;

public abstract class NodeCreationAdapter implements NodeCreationListener {
  public void nodeCreating(final NodeCreationEvent event) {
  }
}
