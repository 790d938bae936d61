/*
 * Map-backed LayoutInfos that is also the EdgeCollector: registering a same-layer edge adds it to
 * the edge lists of its end nodes and gives it an EdgeData if it has none.
 */
package layout.hierarchic.sameLayer;

import diagram.base.Edge;
import diagram.base.Node;
import diagram.layout.PortConstraint;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Node and edge records of a layering.
 */
class InfoMap implements LayoutInfos, EdgeCollector {
  private final Map<Node, NodeInfo> nodeInfos = new HashMap<Node, NodeInfo>();
  private final Map<Edge, EdgeData> edgeInfos = new HashMap<Edge, EdgeData>();
  private final Set<Edge> registered = new HashSet<Edge>();

  void setNodeInfo(Node node, NodeInfo info) {
    nodeInfos.put(node, info);
  }

  void setEdgeInfo(Edge edge, EdgeData info) {
    edgeInfos.put(edge, info);
  }

  public NodeInfo getNodeInfo(Node node) {
    return nodeInfos.get(node);
  }

  public EdgeData getEdgeInfo(Edge edge) {
    return edgeInfos.get(edge);
  }

  /**
   * Registers each edge once; a self loop is listed once at its node.
   */
  public void register(Edge edge) {
    if (!registered.add(edge)) {
      return;
    }
    if (!edgeInfos.containsKey(edge)) {
      edgeInfos.put(edge, new EdgeData((byte) (edge.source() == edge.target() ? 4 : 0), null));
    }
    getNodeInfo(edge.source()).edges.add(edge);
    if (edge.target() != edge.source()) {
      getNodeInfo(edge.target()).edges.add(edge);
    }
  }

  public void reset(Edge edge) {
    EdgeData data = getEdgeInfo(edge);
    data.sourcePortConstraint = null;
    data.targetPortConstraint = null;
  }

  public void setPortConstraint(Edge edge, boolean atSource, PortConstraint constraint) {
    if (atSource) {
      getEdgeInfo(edge).sourcePortConstraint = constraint;
    } else {
      getEdgeInfo(edge).targetPortConstraint = constraint;
    }
  }
}
