/*
 * Writes the context's item as GraphML, if it knows that item.
 */
package t.io.graphml.output;

public interface Serializer {
  void serialize(SerializationContext context) throws SerializationException;
}
