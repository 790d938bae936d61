/*
 * One layer: its nodes from left to right and its same-layer edges. Type 1 marks a layer that the
 * same-layer passes skip.
 */
package layout.hierarchic.sameLayer;

import diagram.base.Edge;
import diagram.base.ItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of nodes.
 */
class Layer {
  private final int type;
  private final ItemList nodes = new ItemList();
  private final List<Edge> sameLayerEdges = new ArrayList<Edge>();

  Layer(int type) {
    this.type = type;
  }

  int getType() {
    return type;
  }

  ItemList getNodes() {
    return nodes;
  }

  List<Edge> getSameLayerEdges() {
    return sameLayerEdges;
  }
}
