/*
 * Output-listener adapter that ignores every event; subclasses override what they need.
 */
package t.C.i.f;

public abstract class n implements U {
  public void S(final Y event) {
  }
}
