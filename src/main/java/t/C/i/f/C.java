/*
 * Event offered to the object writers (x) for one object, until one marks it handled.
 */
package t.C.i.f;

public class C {
  private final Object value;
  private final s ctx;
  boolean handled;

  C(final Object value, final s ctx) {
    this.value = value;
    this.ctx = ctx;
  }

  /** Returns the object to write. */
  public Object t() {
    return value;
  }

  /** Returns the XML writer. */
  public a t_7() {
    return ctx.t();
  }

  /** Returns the write context. */
  public s t_6() {
    return ctx;
  }

  /** Marks the object as written. */
  public void t(final boolean handled) {
    this.handled = handled;
  }
}
