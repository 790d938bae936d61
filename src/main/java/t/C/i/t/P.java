/*
 * Constants of the input side: k is the kind of items (the node scope) a node-data handler reads.
 */
package t.C.i.t;

import t.C.i.tV;

public interface P {
  tV k = tV.N;
}
