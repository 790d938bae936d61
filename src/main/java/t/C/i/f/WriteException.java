/*
 * Thrown when GraphML output fails.
 */
package t.C.i.f;

public class WriteException extends Exception {
  public WriteException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
