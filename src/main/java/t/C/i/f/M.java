/*
 * Answers hierarchy questions while writing; stored as a service under this class in F.
 */
package t.C.i.f;

import t.i.K;

public interface M {
  /** Returns false when the node is a group node. */
  boolean t_4(s ctx, K node);
}
