/*
 * Tests of the edge-grouping stage, its hooks called in a router's order on a graph where e1 and
 * e2 share a group at their source a and e3 and e4 one at their target d.
 */
package graph.layout.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import graph.base.DataMap;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.Node;
import graph.layout.EdgeDataKeys;
import graph.layout.PortCandidateKeys;
import graph.util.MapFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class EdgeLabelLayouterTest {

    /**
     * Each node is a 10 × 10 box at a corner of a 100-unit square, so a's centre is (5, 5), b's is
     * (105, 5) and d's is (105, 105).
     */
    private final graph.layout.LayoutGraph graph = new graph.layout.LayoutGraph();
    private final Node a = graph.createNode(0, 0, 10, 10);
    private final Node b = graph.createNode(100, 0, 10, 10);
    private final Node c = graph.createNode(0, 100, 10, 10);
    private final Node d = graph.createNode(100, 100, 10, 10);
    private final Edge e1 = graph.createEdge(a, b);
    private final Edge e2 = graph.createEdge(a, c);
    private final Edge e3 = graph.createEdge(b, d);
    private final Edge e4 = graph.createEdge(c, d);
    private final Edge e5 = graph.createEdge(a, d);
    private final DataMap sourceGroups = MapFactory.createEdgeMap();
    private final DataMap targetGroups = MapFactory.createEdgeMap();
    private final DataMap sourcePorts = MapFactory.createEdgeMap();
    private final DataMap targetPorts = MapFactory.createEdgeMap();
    private final DataMap descriptors = MapFactory.createEdgeMap();
    /**
     * e1 has no stored descriptor, so its descriptor comes from the router's: source distance 3,
     * target distance 0.
     */
    private final Router router = new Router(graph, new EdgeDescriptor(3, 0));
    private final Results results = new Results();
    private final EdgeLabelLayouter stage = new EdgeLabelLayouter();

    @Before
    public void setUp() {
        // e1 and e2 share the same "s" object, while e5's id is equal to "s" but is a separate
        // object.
        sourceGroups.set(e1, "s");
        sourceGroups.set(e2, "s");
        sourceGroups.set(e5, new String("s"));
        targetGroups.set(e3, "t");
        targetGroups.set(e4, "t");
        sourcePorts.set(e3, "b-port");
        targetPorts.set(e3, "d-port");
        // The first argument is the source distance: e2's 5 becomes the group distance below, and
        // e3's 2 and 7 trade places when e3 is reversed.
        descriptors.set(e2, new EdgeDescriptor(5, 1));
        descriptors.set(e3, new EdgeDescriptor(2, 7));
        graph.addDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY, sourceGroups);
        graph.addDataProvider(EdgeDataKeys.TARGET_GROUP_KEY, targetGroups);
        graph.addDataProvider(EdgeDataKeys.SOURCE_PORT_KEY, sourcePorts);
        graph.addDataProvider(EdgeDataKeys.TARGET_PORT_KEY, targetPorts);
        graph.addDataProvider(EdgeLabelLayouter.DESCRIPTOR_KEY, descriptors);
        // prepare runs after every provider is registered, since without the group providers it
        // builds nothing.
        stage.prepare(new RoutingContext(graph, router));
    }

    private RoutingState state(Edge... edges) {
        EdgeList batch = new EdgeList();
        batch.addAll(Arrays.asList(edges));
        // The second penalty value, 4, is what a group member pays for an entry off the group's
        // cells.
        return new RoutingState(batch, new RoutingConfiguration(new PenaltySettings(0, 4, 0), 0), results);
    }

    private static Cell cell(Node... nodes) {
        Cell cell = new Cell();
        cell.setProperty(CellKeys.NODE_LIST, Arrays.asList(nodes));
        return cell;
    }

    private static CellEntry entry(Cell cell, double x, CellEntry previous) {
        // The interval is vertical, at x from y 0 to 10, and is chained to previous so the path
        // can be walked back.
        return new CellEntry(cell, new Interval(x, 0, x, 10), previous);
    }

    /** Stores the path ending at last as the search would. */
    private EdgeInfo route(RoutingState state, Edge edge, CellEntry last) {
        // The path is stored both in the state and, through its EdgeInfo, in the shared results
        // under the edge.
        EntryPath path = new EntryPath(last);
        state.getPaths().setPath(edge, path);
        EdgeInfo info = new EdgeInfo(path);
        results.put(edge, info);
        return info;
    }

    @Test
    public void groupsAtSourceAndTargetUntilFinish() {
        DataProvider groups = graph.getDataProvider(LayoutConstants.EDGE_GROUP_KEY);
        assertSame(groups.get(e1), groups.get(e2));
        assertSame(groups.get(e3), groups.get(e4));
        assertNotSame(groups.get(e1), groups.get(e3));
        // No other edge holds e5's id object, so e5 gets no group at all.
        assertNull(groups.get(e5));
        // target groups are reversed with their points, and the providers answer for that
        assertSame(a, e1.source());
        assertSame(d, e3.source());
        // e3's first point is now d's centre, since the points were reversed along with the edge.
        assertEquals(105, graph.getEdgeLayout(e3).getPoints().get(0)[1], 0);
        assertEquals("d-port", graph.getDataProvider(EdgeDataKeys.SOURCE_PORT_KEY).get(e3));
        assertEquals("b-port", graph.getDataProvider(EdgeDataKeys.TARGET_PORT_KEY).get(e3));
        assertEquals("t", graph.getDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY).get(e3));
        assertNull(graph.getDataProvider(EdgeDataKeys.TARGET_GROUP_KEY).get(e3));
        assertEquals("s", graph.getDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY).get(e1));
        // e3's distances 2 and 7 trade places with the reversal.
        assertEquals(7, router.getDescriptor(e3).getSourceDistance(), 0);
        assertEquals(2, router.getDescriptor(e3).getTargetDistance(), 0);

        // finish puts every original provider back, drops the ones that prepare added, and turns
        // e3 back to start at b, whose centre has y 5.
        stage.finish();
        assertSame(sourceGroups, graph.getDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY));
        assertSame(targetGroups, graph.getDataProvider(EdgeDataKeys.TARGET_GROUP_KEY));
        assertSame(sourcePorts, graph.getDataProvider(EdgeDataKeys.SOURCE_PORT_KEY));
        assertSame(targetPorts, graph.getDataProvider(EdgeDataKeys.TARGET_PORT_KEY));
        assertSame(descriptors, graph.getDataProvider(EdgeLabelLayouter.DESCRIPTOR_KEY));
        assertNull(graph.getDataProvider(PortCandidateKeys.SOURCE_KEY));
        assertNull(graph.getDataProvider(LayoutConstants.EDGE_GROUP_KEY));
        assertSame(b, e3.source());
        assertEquals(5, graph.getEdgeLayout(e3).getPoints().get(0)[1], 0);

        // without group providers prepare changes nothing
        graph.removeDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY);
        graph.removeDataProvider(EdgeDataKeys.TARGET_GROUP_KEY);
        stage.prepare(new RoutingContext(graph, router));
        assertSame(sourcePorts, graph.getDataProvider(EdgeDataKeys.SOURCE_PORT_KEY));
        assertNull(graph.getDataProvider(LayoutConstants.EDGE_GROUP_KEY));

        // an id equal to "s" but another object makes a second group at a
        Edge e6 = graph.createEdge(a, d);
        // This uses the very object stored for e5, so e5 and e6 form their own group while e1's
        // group keeps its two members.
        sourceGroups.set(e6, sourceGroups.get(e5));
        graph.addDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY, sourceGroups);
        stage.prepare(new RoutingContext(graph, router));
        groups = graph.getDataProvider(LayoutConstants.EDGE_GROUP_KEY);
        assertSame(groups.get(e5), groups.get(e6));
        assertEquals(2, EdgeGroup.getEdges((EdgeGroup) groups.get(e1)).size());
    }

    @Test
    public void laterMembersStartFromAndStayOnEarlierCells() {
        Cell atA = cell(a);
        Cell atB = cell(b);
        CellEntry x0 = entry(atA, 0, null);
        CellEntry x1 = entry(cell(), 20, x0);
        CellEntry x2 = entry(atB, 90, x1);
        RoutingState state = state(e1, e2, e5);
        // e1's path runs from a's cell through an empty cell to b's cell.
        route(state, e1, x2);
        stage.applyGroups(state);
        // the group distance is the largest member source distance; cells at b are not shared
        assertEquals(5, router.getDescriptor(e1).getSourceDistance(), 0);

        state.setCurrentEdge(e2);
        stage.initEdge(state);
        // x1 is marked visited so the next call can show that handing entries over as start points
        // clears the flag.
        x1.setVisited(true);
        List start = new ArrayList();
        stage.addGroupEdges(start);
        // The start entries are e1's cells before b, in path order.
        assertEquals(Arrays.asList(x0, x1), start);
        assertFalse(x1.isVisited());
        CellEntry y1 = entry(cell(), 30, x1);
        // x1 lies on the shared cells and costs nothing, while y1, a fresh entry off them, costs
        // the 4 set in state.
        assertEquals(0, stage.getPenalty(x1), 0);
        assertEquals(4, stage.getPenalty(y1), 0);
        route(state, e2, entry(cell(c), 0, y1));
        // restoreCopies records the cells e2 took, so y1 joins the group's positions.
        stage.restoreCopies(state);
        assertTrue(EdgeGroup.getPositionSet(currentGroupOf(e2)).contains(y1));

        state.setCurrentEdge(e5);
        stage.initEdge(state);
        // e5 is in no group, so y1 costs it nothing.
        assertEquals(0, stage.getPenalty(y1), 0);
    }

    private EdgeGroup currentGroupOf(Edge edge) {
        return (EdgeGroup) graph.getDataProvider(LayoutConstants.EDGE_GROUP_KEY).get(edge);
    }

    @Test
    public void excludedMembersShareNoCells() {
        DataMap excluded = MapFactory.createEdgeMap();
        excluded.set(e1, Boolean.TRUE);
        graph.addDataProvider(Router.EXCLUDED_KEY, excluded);
        RoutingState state = state(e1, e2);
        // The excluded e1 contributes no cells, which leaves e2's group with no positions.
        route(state, e1, entry(cell(), 20, null));
        stage.applyGroups(state);
        assertTrue(EdgeGroup.getPositions(currentGroupOf(e2)).isEmpty());
    }

    @Test
    public void narrowedEntriesAreCopiedThenPutBackAndPathsOrdered() {
        RoutingState state = state(e1, e2);
        stage.applyGroups(state);
        state.setCurrentEdge(e1);
        stage.initEdge(state);
        CellEntry x0 = entry(cell(a), 0, null);
        CellEntry x1 = entry(cell(), 20, x0);
        EdgeInfo first = route(state, e1, entry(cell(b), 90, x1));
        Interval narrowed = new Interval(20, 2, 20, 4);
        // This records a narrower interval for x1 in e1's result.
        first.narrow(x1, narrowed);
        stage.restoreCopies(state);
        List positions = EdgeGroup.getPositions(currentGroupOf(e1));
        // The group keeps a copy of x1, not x1 itself, and the copy holds the narrowed interval.
        CellEntry copy = (CellEntry) positions.get(0);
        assertEquals(1, positions.size());
        assertNotSame(x1, copy);
        assertSame(narrowed, copy.getInterval());

        // e2 runs through the copy and then parts from e1 to the left
        state.setCurrentEdge(e2);
        stage.initEdge(state);
        // y2 chains onto the copy, as it would when the search starts from the group's positions.
        CellEntry y2 = entry(cell(c), 10, copy);
        EdgeInfo second = route(state, e2, y2);
        stage.restoreCopies(state);
        // Together these calls swap the copy back for x1 in e2's path, give x1 the narrowed
        // interval, and give e2 a lower order than e1.
        stage.applyLabels(state);
        EntryPath path = second.result;
        assertSame(x1, path.get(1));
        assertSame(x1, y2.getPrevious());
        assertSame(narrowed, x1.getInterval());
        assertTrue(second.order < first.order);
    }
}
