/*
 * Event of an output listener: gives the write context, whose item is the one just started.
 */
package t.C.i.f;

public class Y {
  private final s ctx;

  Y(final s ctx) {
    this.ctx = ctx;
  }

  /** Returns the write context. */
  public s t() {
    return ctx;
  }
}
