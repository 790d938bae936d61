/*
 * Edges that share one group id at one node (at their target when atTarget). Groups equal by
 * node, id and side, the id compared by reference as EdgeLabelLayouter groups, so a group built
 * again for another member finds the first. A group also keeps the cell entries its routed
 * members used (the positions later members may start from and stay on), the distance its
 * members keep at the shared node, and whether those were collected.
 */
package graph.layout.penalty;

import graph.base.Node;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Group of edges.
 */
class EdgeGroup {

    private final Node node;
    private final Object groupId;
    private final boolean atTarget;
    private final List edges = new ArrayList();
    private final List positions = new ArrayList();
    private final Set positionSet = new HashSet();
    private boolean done;
    double distance;

    EdgeGroup(Node node, Object groupId, boolean atTarget) {
        this.node = node;
        this.groupId = groupId;
        this.atTarget = atTarget;
    }

    static List getEdges(EdgeGroup group) {
        return group.edges;
    }

    static List getPositions(EdgeGroup group) {
        return group.positions;
    }

    static Set getPositionSet(EdgeGroup group) {
        return group.positionSet;
    }

    static boolean isDone(EdgeGroup group) {
        return group.done;
    }

    static void setDone(EdgeGroup group, boolean done) {
        group.done = done;
    }

    static void setDistance(EdgeGroup group, double distance) {
        group.distance = distance;
    }

    void addPosition(CellEntry entry) {
        if (positionSet.add(entry)) {
            positions.add(entry);
        }
    }

    void removePosition(CellEntry entry) {
        if (positionSet.remove(entry)) {
            positions.remove(entry);
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof EdgeGroup)) {
            return false;
        }
        EdgeGroup g = (EdgeGroup) o;
        return node == g.node && atTarget == g.atTarget && groupId == g.groupId;
    }

    public int hashCode() {
        return Objects.hash(node, System.identityHashCode(groupId), atTarget);
    }
}
