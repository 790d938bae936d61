/*
 * Computes a routing penalty for hops that bring the current edge's path too close to other nodes,
 * using the configured minimal node-to-edge distance as the penalty amount. init supplies the node
 * filter. prepare reads the distance, stores the current edge's endpoints, the layout area bounds
 * and the edge's existing route. computePenalty, addPenalties and penaltyFor then test nodes
 * mapped to vertices, via the SOURCE_NODES and TARGET_NODES properties, against the route's
 * segments and the layout area. A distance of zero or less disables every check, so all three
 * return zero or leave the arrays untouched.
 */
package graph.layout.penalty;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import graph.layout.Insets;
import graph.layout.Segment;
import graph.layout.support.NodeFilter;
import graph.geom.Rectangle;
import graph.base.Edge;
import graph.base.Node;

/**
 * Router stage that adds the minimal node to edge distance penalty to hops.
 */
class NodeEdgeDistancePenalty extends RouterStage {

    /**
     * Set only in prepare; guards every use of the endpoint, area and route fields, which prepare
     * fills only when this is true.
     */
    private boolean enabled;
    private double minimumDistance;
    private NodeFilter nodeFilter;
    private Route edgeRoute;
    /**
     * True only when prepare found at least one segment in the route that is non-null with a type
     * other than 255; it then makes addPenalties defer to the superclass.
     */
    private boolean hasRoutes;
    private Rectangle layoutArea;
    private Node sourceNode;
    private Node targetNode;

    /**
     * minimumDistance and enabled are not cleared here; prepare always recomputes them before any
     * penalty is asked for.
     */
    protected void reset() {
        super.reset();
        sourceNode = null;
        targetNode = null;
        layoutArea = null;
        nodeFilter = null;
        edgeRoute = null;
        hasRoutes = false;
    }

    protected void init(LayoutContext context) {
        super.init(context);
        nodeFilter = context.getNodeFilter();
    }

    protected void prepare(LayoutGraph graph) {
        super.prepare(graph);
        // A value of 0 or below turns the stage off for this graph.
        minimumDistance = graph.getRoutingOptions().getPenalties().getMinimalNodeToEdgeDistance();
        enabled = minimumDistance > 0;

        if (enabled) {
            Edge currentEdge = getLayoutGraph().getCurrentEdge();
            sourceNode = currentEdge.getSource();
            targetNode = currentEdge.getTarget();
            layoutArea = graph.getArea().getBounds();

            edgeRoute = getRoutingData().getRoute(currentEdge);
            hasRoutes = hasValidEdge(edgeRoute);
        }
    }

    /**
     * Returns true iff some segment in route is not null and its type is not 255.
     */
    private static boolean hasValidEdge(Route route) {
        // Stops at the first qualifying segment; an empty segment list gives false.
        for (Object element : route.getSegments(false)) {
            Segment segment = (Segment) element;
            if (segment != null && segment.getType() != 255) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of the two checks adds the full distance, so with minimumDistance 5 a hop failing both
     * gets 10. A hop with no previous hop, such as the start of a path, is never penalized.
     */
    protected double computePenalty(Hop hop) {
        double penalty = 0.0;
        if (enabled && hop.getPrevious() != null) {
            if (hasBlockingNode(hop.getVertex())) {
                penalty += minimumDistance;
            }
            if (hasEdgeCrossing(hop.getPrevious(), hop.getVertex(), hop.getPort())) {
                penalty += minimumDistance;
            }
        }
        return penalty;
    }

    private boolean hasBlockingNode(Vertex vertex) {
        // First node of the vertex that is neither ignored nor an endpoint of the current edge
        Node candidateNode = null;

        // Only the first node passing the filter and not an endpoint is considered; later nodes of
        // the same vertex are never examined.
        for (Node currentNode : (List<Node>) getSourceNodes(vertex)) {
            if (!nodeFilter.isIgnored(currentNode) && currentNode != sourceNode
                    && currentNode != targetNode) {
                candidateNode = currentNode;
                break;
            }
        }

        // The candidate blocks if it is clear of both the route and the layout area
        return candidateNode != null && !intersectsAnyEdge(candidateNode) && !overlapsLayoutArea(candidateNode);
    }

    /**
     * When the route has qualifying segments, the superclass computes the values, and this stage
     * adds nothing unless CHECK_ALL is set. Otherwise only agitation is changed, with every entry
     * set to the distance, and cost is left as given.
     */
    void addPenalties(Hop escapingHop, Vertex target, Port targetPort,
            Corner escapeDirection, double[] agitation, double[] cost) {
        if (hasRoutes) {
            super.addPenalties(escapingHop, target, targetPort, escapeDirection,
                    agitation, cost);
            if (!LayoutConstants.CHECK_ALL) {
                return;
            }
        }

        double penalty = 0.0;

        // A null port is passed, so the port-dependent second check in hasEdgeCrossing never fires
        // from here.
        if (enabled && hasEdgeCrossing(escapingHop, target, null)) {
            penalty = minimumDistance;
        }

        // Leaves agitation unchanged when there is no penalty, so earlier values survive.
        if (penalty > 0.0) {
            Arrays.fill(agitation, penalty);
        }

        reportPenalties("punish minimal node to edge distance", penalty, false);
    }

    protected double penaltyFor(Hop testHop, Vertex target, Port targetPort,
            Corner direction, double agitation) {
        double penalty = 0.0;
        if (enabled && hasEdgeCrossing(testHop, target, targetPort)) {
            penalty = minimumDistance;
        }

        reportPenalty("punish minimal node to edge distance", penalty, false);

        return penalty;
    }

    /**
     * Three checks run in order, and any one returning true ends the search. The fallback check
     * then needs the node to touch the area or route and the hop chain to fail the endpoint test.
     */
    private boolean hasEdgeCrossing(Hop testHop, Vertex destination,
            Port targetPort) {
        final Vertex escapingVertex = testHop.getVertex();
        final List<Node> escapingTargets = getTargetNodes(escapingVertex);
        final List<Node> escapingSources = getSourceNodes(escapingVertex);
        final List<Node> destinationSources = getSourceNodes(destination);

        Node candidateNode = findCandidateNode(escapingSources, destinationSources, escapingTargets);

        // Candidate clear of both the layout area and the route
        if (candidateNode != null && !overlapsLayoutArea(candidateNode)
                && !intersectsAnyEdge(candidateNode)) {
            return true;
        }

        // Candidate overlapping the layout area while the route has segments
        // but none between the two vertices
        if (candidateNode != null && overlapsLayoutArea(candidateNode)
                && targetPort != null
                && !hasRouteBetween(escapingVertex, destination, targetPort)) {
            return true;
        }

        // Fallback candidate among the nodes of the escaping vertex
        final List<Node> destinationTargets = getTargetNodes(destination);

        candidateNode = findFallbackNode(escapingSources, destinationSources, destinationTargets);
        if (candidateNode != null
                && (overlapsLayoutArea(candidateNode) || intersectsAnyEdge(candidateNode))
                && passesThroughEndpoints(testHop)) {
            return true;
        }

        return false;
    }

    /**
     * Walks from testHop back to the first hop. The result is true only when each endpoint flag
     * has been cleared by some vertex on the chain. The walk stops early once both flags are
     * false.
     */
    private boolean passesThroughEndpoints(Hop testHop) {
        boolean isFromSource = true;
        boolean isFromTarget = true;
        LayoutGraph graph = getLayoutGraph();
        Hop currentHop = testHop;
        // Walk back along the hops while an endpoint still matches every visited vertex
        while ((isFromSource || isFromTarget) && currentHop != null) {
            Vertex currentVertex = currentHop.getVertex();
            // A vertex matches an endpoint if the graph marks it as such
            // or if it is mapped to the endpoint node
            isFromSource &= (graph.isSourceVertex(currentVertex)
                    || getSourceNodes(currentVertex).contains(sourceNode));
            isFromTarget &= (graph.isTargetVertex(currentVertex)
                    || getSourceNodes(currentVertex).contains(targetNode));

            currentHop = currentHop.getPrevious();
        }

        return !isFromSource && !isFromTarget;
    }

    private boolean overlapsLayoutArea(Node node) {
        return overlapsNodeBounds(layoutArea, node);
    }

    /**
     * Counts as a route between the vertices when the route has no segments at all, so an empty
     * route never triggers the second check in hasEdgeCrossing.
     */
    private boolean hasRouteBetween(Vertex source, Vertex target, Port targetPort) {
        return 0 == edgeRoute.getSegments(false).size() || 0 != edgeRoute.getSegmentsBetween(source, target,
                targetPort, false).size();
    }

    private boolean intersectsAnyEdge(Node node) {
        boolean done = false;

        // An empty routed list means no intersection without looking up node bounds.
        List segmentList = edgeRoute.getRoutedSegments(false);
        if (!segmentList.isEmpty()) {
            Rectangle nodeBounds = getRoutingData().getGraph().getNodeBounds(node);
            Iterator<Segment> iterator = segmentList.iterator();
            while (!done && iterator.hasNext()) {
                Segment edgeSegment = iterator.next();
                // The loop ends at the first segment whose line crosses the node bounds.
                done = nodeBounds.intersectsLine(edgeRoute.getLine(edgeSegment, false));
            }
        }

        return done;
    }

    private boolean overlapsNodeBounds(Rectangle layoutArea, Node candidateNode) {
        double minimalDistance = getRoutingData().getSettings().getMinimalNodeDistance();

        Rectangle nodeBounds = getRoutingData().getGraph().getNodeBounds(candidateNode);
        Insets insets = Insets.forNode(getRoutingData().getGraph(), candidateNode);

        // Grows the node bounds by the minimal node distance and the node's insets on each side.
        // For example, x=10, y=20, w=30, h=40 with distance 5 and all insets 2 gives x=3, y=13,
        // w=44, h=54.
        Rectangle bounds = new Rectangle(
                nodeBounds.getX() - minimalDistance - insets.left,
                nodeBounds.getY() - minimalDistance - insets.top,
                nodeBounds.getWidth() + 2 * minimalDistance + insets.left + insets.right,
                nodeBounds.getHeight() + 2 * minimalDistance + insets.top
                        + insets.bottom);

        return bounds.intersects(layoutArea);
    }

    private Node findCandidateNode(List escapingSources, List destinationSources,
            List escapingTargets) {
        for (Node currentNode : (List<Node>) destinationSources) {
            // skip ignored nodes and nodes contained in escapingSources
            if (nodeFilter.isIgnored(currentNode) || escapingSources.contains(currentNode)) {
                continue;
            }

            // A node absent from escapingTargets is returned at once.
            if (!escapingTargets.contains(currentNode)) {
                return currentNode;
            }

            // A node also contained in escapingTargets only qualifies if escapingTargets holds
            // the source node and there is more than one node to choose from
            if (!escapingTargets.contains(sourceNode) || destinationSources.size() <= 1) {
                continue;
            }

            return currentNode;
        }

        return null;
    }

    /**
     * Returns the first node in the first list that is not ignored and absent from both other
     * lists, or null if none exists.
     */
    private Node findFallbackNode(List escapingSources, List destinationSources,
            List destinationTargets) {
        for (Node currentNode : (List<Node>) escapingSources) {
            if (!nodeFilter.isIgnored(currentNode) && !destinationSources.contains(currentNode)
                    && !destinationTargets.contains(currentNode)) {
                return currentNode;
            }
        }

        return null;
    }

    /**
     * Cast without a check; the property is expected to hold a List of Node.
     */
    private List getSourceNodes(Vertex vertex) {
        return (List)vertex.getProperty(NodeKeys.SOURCE_NODES);
    }

    private List getTargetNodes(Vertex vertex) {
        return (List)vertex.getProperty(NodeKeys.TARGET_NODES);
    }

}
