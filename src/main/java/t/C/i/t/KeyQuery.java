/*
 * Query for one key element: providers look at the key and may set its data handler.
 */
package t.C.i.t;

import org.w3c.dom.Element;

public class KeyQuery {
  private final Element key;
  InputHandler handler;

  KeyQuery(final Element key) {
    this.key = key;
  }

  /** Returns the key element. */
  public Element getKeyElement() {
    return key;
  }

  /** Returns whether a handler is already set. */
  public boolean hasHandler() {
    return handler != null;
  }

  /** Sets the handler of the key. */
  public void setHandler(final InputHandler handler) {
    this.handler = handler;
  }
}
