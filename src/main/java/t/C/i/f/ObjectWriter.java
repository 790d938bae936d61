/*
 * Writes objects handed to the write context: handles the event's object if it can, and then
 * marks the event as handled.
 */
package t.C.i.f;

public interface ObjectWriter {
  void write(WriteEvent event) throws WriteException;
}
