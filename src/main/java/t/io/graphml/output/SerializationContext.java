/*
 * One write step: the item to write, the writer, and whether a serializer handled it.
 */
package t.io.graphml.output;

public class SerializationContext {
  private final Object item;
  private final XmlWriter writer;
  private boolean handled;

  public SerializationContext(Object item, XmlWriter writer) {
    this.item = item;
    this.writer = writer;
  }

  public Object getItem() {
    return item;
  }

  public XmlWriter getWriter() {
    return writer;
  }

  public boolean isHandled() {
    return handled;
  }

  public void setHandled(boolean handled) {
    this.handled = handled;
  }
}
