/*
 * Keys of the grouping data providers of a graph: NODE_ID maps a node to its id, PARENT_NODE_ID a
 * node to the id of its parent group node, GROUP_NODE a node to Boolean.TRUE when it is a group
 * node.
 */
package layout.C;

public interface GroupingKeys {
  Object NODE_ID = "layout.C.G.B (node id)";
  Object PARENT_NODE_ID = "layout.C.G.f (parent node id)";
  Object GROUP_NODE = "layout.C.G.Y (group node)";
}
