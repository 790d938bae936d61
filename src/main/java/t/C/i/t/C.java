/*
 * Node-creation listener, told about each node element before its node is created.
 */
package t.C.i.t;

public interface C {
  void S(m event);
}
