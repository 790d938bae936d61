/*
 * Constants of the input side: NODE_SCOPE is the kind of items a node-data handler reads.
 */
package t.C.i.t;

import t.C.i.KeyScope;

public interface InputConstants {
  KeyScope NODE_SCOPE = KeyScope.N;
}
