/*
 * Node-creation event: the read context and the node element.
 */
package t.C.i.t;

import org.w3c.dom.Element;

public class NodeCreationEvent {
  private final ReadContext ctx;
  private final Element element;

  NodeCreationEvent(final ReadContext ctx, final Element element) {
    this.ctx = ctx;
    this.element = element;
  }

  /** Returns the read context. */
  public ReadContext getContext() {
    return ctx;
  }

  /** Returns the node element. */
  public Element getElement() {
    return element;
  }
}
