/*
 * Raised when an item cannot be written as GraphML.
 */
package t.io.graphml.output;

public class SerializationException extends Exception {
}
