/*
 * A node label of a LayoutGraph, knowing the node it belongs to.
 */
package layout;

import app.label.Node;
import graph.Vertex;

/**
 * A label of a node.
 */
public class PortNode extends Node implements Element
{
  final Vertex node;

  public PortNode(Vertex node)
  {
    this.node = node;
  }
}
