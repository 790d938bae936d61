/*
 * Deserialization event: an XML node to read as an instance of a requested class.
 */
package t.C.i.t;

import org.w3c.dom.Node;

public class X {
  private final Class target;
  private final Node xml;
  private final k ctx;
  Object result;

  X(final Class target, final Node xml, final k ctx) {
    this.target = target;
    this.xml = xml;
    this.ctx = ctx;
  }

  /** Returns the requested class. */
  public Class t() {
    return target;
  }

  /** Returns the XML node to read. */
  public Node t_7() {
    return xml;
  }

  /** Returns the read context. */
  public k t_6() {
    return ctx;
  }

  /** Sets the result. */
  public void t(final Object result) {
    this.result = result;
  }
}
