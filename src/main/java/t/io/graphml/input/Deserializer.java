/*
 * Reads an object from the context's current GraphML node, if it knows that node.
 */
package t.io.graphml.input;

public interface Deserializer {
  void deserialize(DeserializationContext context) throws DeserializationException;
}
