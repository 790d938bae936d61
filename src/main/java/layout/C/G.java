/*
 * Keys of the grouping data providers of a graph: B maps a node to its id, f a node to the id of
 * its parent group node, Y a node to Boolean.TRUE when it is a group node.
 */
package layout.C;

public interface G {
  Object B = "layout.C.G.B (node id)";
  Object f = "layout.C.G.f (parent node id)";
  Object Y = "layout.C.G.Y (group node)";
}
