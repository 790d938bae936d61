/*
 * Node-creation event: the read context and the node element.
 */
package t.C.i.t;

import org.w3c.dom.Element;

public class m {
  private final k ctx;
  private final Element element;

  m(final k ctx, final Element element) {
    this.ctx = ctx;
    this.element = element;
  }

  /** Returns the read context. */
  public k t() {
    return ctx;
  }

  /** Returns the node element. */
  public Element t_4() {
    return element;
  }
}
