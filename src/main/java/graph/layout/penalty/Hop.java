/*
 * One step of a search path: the vertex reached, the port it was entered by and the step before
 * (null for the first).
 */
package graph.layout.penalty;

/**
 * Search step.
 */
class Hop {

    private final Hop previous;
    private final Vertex vertex;
    private final Port port;

    Hop(Hop previous, Vertex vertex, Port port) {
        this.previous = previous;
        this.vertex = vertex;
        this.port = port;
    }

    Hop getPrevious() {
        return previous;
    }

    Vertex getVertex() {
        return vertex;
    }

    Port getPort() {
        return port;
    }
}
