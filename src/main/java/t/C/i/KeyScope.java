/*
 * Scopes of GraphML keys: N for node data, W for edge data.
 */
package t.C.i;

public enum KeyScope {
  /** Node scope. */
  N,
  /** Edge scope. */
  W
}
