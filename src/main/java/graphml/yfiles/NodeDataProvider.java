/*
 * Answers the GraphML writer's group-hierarchy questions for one graph. Node queries are forwarded
 * to a layout.C.Grouping helper built from that graph, and edge endpoint queries go to the edge
 * itself. createProvider builds an instance only when Grouping.isGrouped accepts the graph, so
 * callers must handle null.
 */
package graphml.yfiles;

import t.C.i.f.M;
import t.C.i.f.WriteContext;
import layout.C.Grouping;
import t.i.GraphNode;
import t.i.NodeList;
import t.i.GraphEdge;
import t.i.NodeCursor;
import t.i.Graph;

/**
 * Node hierarchy provider for writing graph data structures.
 * It delegates to the methods of a {@code layout.C.Grouping}.
 */
public class NodeDataProvider implements M {
  /**
   * The helper supporting the hierarchy handling methods for node
   * items managed by this key provider.
   */
  private final Grouping grouping;

  /**
   * Initializes a new instance of this class for a special data structure.
   */
  public NodeDataProvider(final Grouping grouping) {
    this.grouping = grouping;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isNormalNode(final WriteContext gw, final GraphNode key) {
    // This inverts isGroupNode, returning true when it is false. FolderTypeWriter writes the group
    // tag in the opposite case.
    return grouping.isGroupNode(key) == false;
  }

  /**
   * {@inheritDoc}
   */
  public NodeCursor getChildren(final WriteContext gw,
               final GraphNode key) {
    return new NodeCursor(grouping.getChildren(key));
  }

  /**
   * {@inheritDoc}
   * This implementation returns <code>null</code>.
   */
  public GraphNode getRoot(final WriteContext gw) {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public GraphNode getParent(final WriteContext gw, final GraphNode key) {
    return grouping.getParent(key);
  }

  /**
   * {@inheritDoc}
   */
  public GraphNode getNearestCommonAncestor(final WriteContext gw,
             final GraphNode key,
             final GraphNode parentKey) {
    return grouping.getNearestCommonAncestor(key, parentKey);
  }

  /**
   * {@inheritDoc}
   */
  public NodeList getNodes(final WriteContext gw, final Graph data) {
    // Example: with two entries in gw.getEnclosingItems() the result is built from data.nodes();
    // with three or more entries it is an empty NodeList.
    if (gw.getEnclosingItems().size() < 3) {
        return new NodeList(data.nodes());
    } else {
      return new NodeList();
    }
  }

  /**
   * {@inheritDoc}
   */
  public Graph getGraph(final WriteContext gw, final GraphNode key) {
    // Every node is reported as belonging to the graph currently returned by gw.getGraph(),
    // whatever the key.
    return gw.getGraph();
  }

  /**
   * {@inheritDoc}
   */
  public GraphNode getSource(final WriteContext gw, final GraphEdge edge) {
    // Returns the edge's source; the next method returns its target.
    return edge.getSource();
  }

  /**
   * {@inheritDoc}
   */
  public GraphNode getTarget(final WriteContext gw, final GraphEdge edge) {
    return edge.getTarget();
  }

  public static NodeDataProvider createProvider(final Graph base) {
    if (Grouping.isGrouped(base)) {
      return new NodeDataProvider(new Grouping(base));
    }

    return null;
  }
}
