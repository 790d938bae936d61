/*
 * Event of an output listener: gives the write context, whose item is the one just started.
 */
package t.C.i.f;

public class OutputEvent {
  private final WriteContext ctx;

  OutputEvent(final WriteContext ctx) {
    this.ctx = ctx;
  }

  /** Returns the write context. */
  public WriteContext getContext() {
    return ctx;
  }
}
