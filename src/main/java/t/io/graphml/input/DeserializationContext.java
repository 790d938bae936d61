/*
 * One read step: the DOM node being read and the object a deserializer built from it.
 */
package t.io.graphml.input;

import org.w3c.dom.Node;

public class DeserializationContext {
  private final Node currentNode;
  private Object result;

  public DeserializationContext(Node currentNode) {
    this.currentNode = currentNode;
  }

  public Node getCurrentNode() {
    return currentNode;
  }

  public Object getResult() {
    return result;
  }

  public void setResult(Object result) {
    this.result = result;
  }
}
