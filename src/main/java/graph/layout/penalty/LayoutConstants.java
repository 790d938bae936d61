/*
 * Constants shared by the router stages: the key of the edge-to-EdgeGroup provider and a debug
 * switch that makes a stage run its own check even after the superclass's.
 */
package graph.layout.penalty;

/**
 * Router stage constants.
 */
class LayoutConstants {

    static final Object EDGE_GROUP_KEY = "LayoutConstants.EDGE_GROUP_KEY";

    static final boolean CHECK_ALL = false;

    private LayoutConstants() {
    }
}
