/*
 * Output-listener adapter that ignores every event; subclasses override what they need.
 */
package t.C.i.f;

public abstract class OutputListenerAdapter implements OutputListener {
  public void itemStarted(final OutputEvent event) {
  }
}
