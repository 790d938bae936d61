/*
 * Query for one key element: providers (s) look at the key and may set its data handler.
 */
package t.C.i.t;

import org.w3c.dom.Element;

public class y {
  private final Element key;
  t_2 handler;

  y(final Element key) {
    this.key = key;
  }

  /** Returns the key element. */
  public Element t() {
    return key;
  }

  /** Returns whether a handler is already set. */
  public boolean t_4() {
    return handler != null;
  }

  /** Sets the handler of the key. */
  public void t(final t_2 handler) {
    this.handler = handler;
  }
}
