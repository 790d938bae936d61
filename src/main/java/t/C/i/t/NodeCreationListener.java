/*
 * Node-creation listener, told about each node element before its node is created.
 */
package t.C.i.t;

public interface NodeCreationListener {
  void nodeCreating(NodeCreationEvent event);
}
