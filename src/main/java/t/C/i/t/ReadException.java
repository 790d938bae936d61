/*
 * Thrown when GraphML input fails.
 */
package t.C.i.t;

public class ReadException extends Exception {
  public ReadException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
