/*
 * Property keys of vertices: the nodes a vertex is mapped to as source and as target (Lists of
 * Node, never null on a reachable vertex).
 */
package graph.layout.penalty;

/**
 * Vertex property keys.
 */
class NodeKeys {

    static final Object SOURCE_NODES = "NodeKeys.SOURCE_NODES";
    static final Object TARGET_NODES = "NodeKeys.TARGET_NODES";

    private NodeKeys() {
    }
}
