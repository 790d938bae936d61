/*
 * Node-creation listener adapter that ignores every event; subclasses override what they need.
 */
package t.C.i.t;

public abstract class W implements C {
  public void S(final m event) {
  }
}
