/*
 * Constants of the input side: NODE_SCOPE is the kind of items a node-data handler reads.
 */
package t.C.i.t;

import t.C.i.tV;

public interface InputConstants {
  tV NODE_SCOPE = tV.N;
}
