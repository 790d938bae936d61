/*
 * Tests of the node-to-edge distance stage: its hooks run in a router's order (reset, init,
 * prepare) on a graph with the current edge s->t, an area in the upper left and nodes near and
 * far from it, then the three proximity checks one at a time.
 */
package graph.layout.penalty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.Node;
import graph.geom.Rectangle;
import graph.layout.Segment;
import java.util.Arrays;
import org.junit.Test;

public class NodeEdgeDistancePenaltyTest {

    private final graph.layout.LayoutGraph graph = new graph.layout.LayoutGraph();
    private final Node s = graph.createNode(0, 0, 10, 10);
    private final Node t = graph.createNode(300, 0, 10, 10);
    /** Far from the area. */
    private final Node far = graph.createNode(200, 200, 10, 10);
    /** Within the minimal node distance (2) of the area. */
    private final Node near = graph.createNode(51, 51, 10, 10);
    private final Edge edge = graph.createEdge(s, t);
    private LayoutContext data;
    private NodeEdgeDistancePenalty stage;
    private LayoutGraph view;

    private void start(double distance) {
        RoutingConfiguration cfg = new RoutingConfiguration(new PenaltySettings(0, 0, distance), 2);
        data = new LayoutContext(graph, cfg);
        data.getRoute(edge);
        EdgeList batch = new EdgeList();
        batch.add(edge);
        view = new LayoutGraph(batch, cfg, new Results(), new Rectangle(0, 0, 50, 50));
        view.setCurrentEdge(edge);
        stage = new NodeEdgeDistancePenalty();
        stage.reset();
        stage.init(data);
    }

    private static Vertex vertex(Node[] sources, Node... targets) {
        Vertex v = new Vertex();
        v.setProperty(NodeKeys.SOURCE_NODES, Arrays.asList(sources));
        v.setProperty(NodeKeys.TARGET_NODES, Arrays.asList(targets));
        return v;
    }

    private static Node[] nodes(Node... n) {
        return n;
    }

    @Test
    public void penalizesHopsNearOtherNodes() {
        start(5);
        stage.prepare(view);
        Hop first = new Hop(null, vertex(nodes()), null);
        Hop hop = new Hop(first, vertex(nodes(far)), new Port());
        // blocking node and candidate of the first check: 5 each; a first hop is never penalized
        assertEquals(10, stage.computePenalty(hop), 0);
        assertEquals(0, stage.computePenalty(first), 0);
        double[] agitation = {1, 1};
        double[] cost = {3};
        stage.addPenalties(first, vertex(nodes(far)), null, Corner.NORTH, agitation, cost);
        assertArrayEquals(new double[] {5, 5}, agitation, 0);
        assertArrayEquals(new double[] {3}, cost, 0);
        assertEquals(5, stage.penaltyFor(first, vertex(nodes(far)), null, Corner.EAST, 0), 0);
    }

    @Test
    public void offForNonPositiveDistance() {
        start(0);
        stage.prepare(view);
        Hop hop = new Hop(new Hop(null, vertex(nodes()), null), vertex(nodes(far)), null);
        assertEquals(0, stage.computePenalty(hop), 0);
        double[] agitation = {1};
        stage.addPenalties(hop, vertex(nodes(far)), null, Corner.NORTH, agitation, new double[1]);
        assertArrayEquals(new double[] {1}, agitation, 0);
        assertEquals(0, stage.penaltyFor(hop, vertex(nodes(far)), null, Corner.NORTH, 0), 0);
    }

    @Test
    public void firstCheckCandidateClearOfAreaAndRoute() {
        start(5);
        Route route = data.getRoute(edge);
        Segment crossing = new Segment(0);
        route.addSegment(crossing, null, null, null);
        stage.prepare(view);
        Hop hop = new Hop(null, vertex(nodes()), null);
        assertEquals(5, stage.penaltyFor(hop, vertex(nodes(far)), null, null, 0), 0);
        // ignored, or among the escaping vertex's source or target nodes: no candidate
        data.setNodeFilter(n -> n == far);
        stage.init(data);
        assertEquals(0, stage.penaltyFor(hop, vertex(nodes(far)), null, null, 0), 0);
        data.setNodeFilter(n -> false);
        stage.init(data);
        assertEquals(0, stage.penaltyFor(new Hop(null, vertex(nodes(far)), null), vertex(nodes(far)), null, null, 0), 0);
        assertEquals(0, stage.penaltyFor(new Hop(null, vertex(nodes(), far), null), vertex(nodes(far)), null, null, 0), 0);
        // the route crossing the node's box clears it
        route.setLine(crossing, 190, 205, 220, 205);
        assertEquals(0, stage.penaltyFor(hop, vertex(nodes(far)), null, null, 0), 0);
    }

    @Test
    public void secondCheckCandidateNearAreaWithoutSegmentBetweenVertices() {
        start(5);
        Route route = data.getRoute(edge);
        Hop hop = new Hop(null, vertex(nodes()), null);
        Vertex destination = vertex(nodes(near));
        Port port = new Port();
        stage.prepare(view);
        // an empty route counts as one between the vertices
        assertEquals(0, stage.penaltyFor(hop, destination, port, null, 0), 0);
        route.addSegment(new Segment(255), null, null, null);
        stage.prepare(view);
        assertEquals(5, stage.penaltyFor(hop, destination, port, null, 0), 0);
        assertEquals(0, stage.penaltyFor(hop, destination, null, null, 0), 0);
        route.addSegment(new Segment(255), hop.getVertex(), destination, port);
        assertEquals(0, stage.penaltyFor(hop, destination, port, null, 0), 0);
    }

    @Test
    public void thirdCheckFallbackNodeOffTheEndpointChain() {
        start(5);
        stage.prepare(view);
        Vertex atSource = vertex(nodes(s));
        Vertex escaping = vertex(nodes(near));
        Vertex destination = vertex(nodes());
        // near overlaps the area; a chain with a vertex off the source and one off the target passes
        Hop hop = new Hop(new Hop(null, atSource, null), escaping, null);
        assertEquals(5, stage.penaltyFor(hop, destination, null, null, 0), 0);
        // a chain of source vertices only does not
        view.setEndVertices(escaping, null);
        assertEquals(0, stage.penaltyFor(hop, destination, null, null, 0), 0);
        view.setEndVertices(null, null);
        // a fallback node among the destination's nodes, or clear of area and route, does not count
        assertEquals(0, stage.penaltyFor(hop, vertex(nodes(), near, far), null, null, 0), 0);
        assertEquals(0, stage.penaltyFor(new Hop(null, vertex(nodes(far), far), null),
                vertex(nodes(), s), null, null, 0), 0);
    }

    @Test
    public void superclassAddsPenaltiesWhenRouteHasValidSegments() {
        start(5);
        data.getRoute(edge).addSegment(new Segment(0), null, null, null);
        stage.prepare(view);
        double[] agitation = {1, 2};
        stage.addPenalties(new Hop(null, vertex(nodes()), null), vertex(nodes(far)), null, null,
                agitation, new double[2]);
        assertArrayEquals(new double[] {6, 7}, agitation, 0);
    }
}
