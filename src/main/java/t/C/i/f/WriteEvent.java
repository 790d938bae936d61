/*
 * Event offered to the object writers for one object, until one marks it handled.
 */
package t.C.i.f;

public class WriteEvent {
  private final Object value;
  private final WriteContext ctx;
  boolean handled;

  WriteEvent(final Object value, final WriteContext ctx) {
    this.value = value;
    this.ctx = ctx;
  }

  /** Returns the object to write. */
  public Object getObject() {
    return value;
  }

  /** Returns the XML writer. */
  public XmlWriter getWriter() {
    return ctx.getWriter();
  }

  /** Returns the write context. */
  public WriteContext getContext() {
    return ctx;
  }

  /** Marks the object as written. */
  public void setHandled(final boolean handled) {
    this.handled = handled;
  }
}
