/*
 * Deserialization event: an XML node to read as an instance of a requested class.
 */
package t.C.i.t;

import org.w3c.dom.Node;

public class ReadEvent {
  private final Class target;
  private final Node xml;
  private final ReadContext ctx;
  Object result;

  ReadEvent(final Class target, final Node xml, final ReadContext ctx) {
    this.target = target;
    this.xml = xml;
    this.ctx = ctx;
  }

  /** Returns the requested class. */
  public Class getTargetClass() {
    return target;
  }

  /** Returns the XML node to read. */
  public Node getXmlNode() {
    return xml;
  }

  /** Returns the read context. */
  public ReadContext getContext() {
    return ctx;
  }

  /** Sets the result. */
  public void setResult(final Object result) {
    this.result = result;
  }
}
