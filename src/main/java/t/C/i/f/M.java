/*
 * Answers hierarchy questions while writing; stored as a service under this class in the
 * WriterConfiguration. When it is
 * present, the writer nests each node's children in a graph element inside the node.
 */
package t.C.i.f;

import t.i.GraphNode;
import t.i.NodeCursor;

public interface M {
  /** Returns false when the node is a group node. */
  boolean isNormalNode(WriteContext ctx, GraphNode node);

  /** Returns the children of the node. */
  NodeCursor getChildren(WriteContext ctx, GraphNode node);

  /** Returns the parent of the node, or null for a top-level node. */
  GraphNode getParent(WriteContext ctx, GraphNode node);
}
