/*
 * Thrown when GraphML input fails.
 */
package t.C.i.t;

public class h extends Exception {
  public h(final String message, final Throwable cause) {
    super(message, cause);
  }
}
