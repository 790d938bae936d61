/*
 * Thrown when GraphML output fails.
 */
package t.C.i.f;

public class y extends Exception {
  public y(final String message, final Throwable cause) {
    super(message, cause);
  }
}
