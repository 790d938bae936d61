/*
 * A node of a graph. Vertices are compared by identity and serve as map keys. As a diagram.base.Node
 * a vertex can also be a node of a LayoutGraph.
 */
package app.graph;

public class Vertex extends diagram.base.Node {
}
