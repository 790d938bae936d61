/*
 * Raised when GraphML input cannot be read.
 */
package t.io.graphml.input;

public class DeserializationException extends Exception {
}
