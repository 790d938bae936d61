/*
 * Tests of GraphML output and input through GraphmlIOHandler and the entry points of its base
 * GraphmlHandler.
 */
package graphml.yfiles;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import layout.C.GroupingKeys;
import layout.id;
import layout.RealizerGraph;
import layout.tC;
import t.M.Point;
import t.i.DataMap;
import t.i.GraphNode;
import t.i.GraphEdge;
import t.C.i.f.HandlerRegistrar;
import t.C.i.t.ReadException;

public class GraphmlIOHandlerTest {
  /**
   * Namespace URIs used to find elements in the written output: graph structure such as key and
   * node lives in G_NS, geometry such as Geometry, Path and Point in Y_NS.
   */
  static final String G_NS = "http://graphml.graphdrawing.org/xmlns";
  static final String Y_NS = "http://www.yworks.com/xml/graphml";

  /**
   * Runs the handler's write on an in-memory stream and returns the bytes, so tests can parse the
   * output or feed it back to read.
   */
  static byte[] write(RealizerGraph graph) throws Exception {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    new GraphmlIOHandler().write(graph, out);
    return out.toByteArray();
  }

  /**
   * Reads into the graph the caller passes in, so a graph that already holds the grouping maps
   * from grouped() can receive hierarchy data, and returns that same graph.
   */
  static RealizerGraph read(RealizerGraph graph, String xml) throws Exception {
    new GraphmlIOHandler().read(graph, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    return graph;
  }

  static Document parse(byte[] xml) throws Exception {
    final DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
  }

  /**
   * Installs all three grouping maps; the hierarchy is only written and read when every one of
   * them is present.
   */
  static RealizerGraph grouped() {
    final RealizerGraph graph = new RealizerGraph();
    graph.addDataProvider(GroupingKeys.NODE_ID, new DataMap());
    graph.addDataProvider(GroupingKeys.PARENT_NODE_ID, new DataMap());
    graph.addDataProvider(GroupingKeys.GROUP_NODE, new DataMap());
    return graph;
  }

  /** Two nodes with geometry and an edge with one bend. */
  static RealizerGraph sample() {
    // Node c has a negative fractional x of -5.5, which checks that coordinates survive formatting
    // and parsing; the edge runs from a to c with ends (25, 40) and (-5, 101) and one bend at (25,
    // 101).
    final RealizerGraph graph = new RealizerGraph();
    final GraphNode a = graph.createNode();
    final GraphNode c = graph.createNode();
    graph.getRealizer(a).setLocation(10, 20);
    graph.getRealizer(a).setSize(30, 40);
    graph.getRealizer(c).setLocation(-5.5, 100);
    graph.getRealizer(c).setSize(1, 2);
    final id path = graph.getRealizer(graph.createEdge(a, c));
    path.setSourcePoint(new Point(25, 40));
    path.setTargetPoint(new Point(-5, 101));
    path.addBend(25, 101);
    return graph;
  }

  @Test
  public void writesKeysGeometryAndPaths() throws Exception {
    final Document doc = parse(write(sample()));
    final List<String> types = new ArrayList<>();
    // Gathers each key as "for:yfiles.type" so the test can check that both a node graphics key
    // and an edge graphics key were declared.
    final NodeList keys = doc.getElementsByTagNameNS(G_NS, "key");
    for (int i = 0; i < keys.getLength(); i++) {
      final Element key = (Element) keys.item(i);
      types.add(key.getAttribute("for") + ":" + key.getAttribute("yfiles.type"));
    }
    assertTrue(types.contains("node:nodegraphics"));
    assertTrue(types.contains("edge:edgegraphics"));

    final NodeList geometry = doc.getElementsByTagNameNS(Y_NS, "Geometry");
    // One Geometry per node, written in node creation order, so the second one belongs to node c.
    assertEquals(2, geometry.getLength());
    final Element second = (Element) geometry.item(1);
    assertEquals(-5.5, Double.parseDouble(second.getAttribute("x")), 0);
    assertEquals(100, Double.parseDouble(second.getAttribute("y")), 0);
    assertEquals(1, Double.parseDouble(second.getAttribute("width")), 0);
    assertEquals(2, Double.parseDouble(second.getAttribute("height")), 0);

    final Element path = (Element) doc.getElementsByTagNameNS(Y_NS, "Path").item(0);
    // The Path lies three element levels below its edge element, and the first edge is written
    // with id "e0".
    assertEquals("e0", ((Element) path.getParentNode().getParentNode().getParentNode()).getAttribute("id"));
    assertEquals(101, Double.parseDouble(path.getAttribute("ty")), 0);
    final Element point = (Element) path.getElementsByTagNameNS(Y_NS, "Point").item(0);
    assertEquals(25, Double.parseDouble(point.getAttribute("x")), 0);
    // no grouping data: no folder type
    assertFalse(doc.getElementsByTagNameNS(G_NS, "node").item(0).getAttributes()
        .getNamedItem("yfiles.foldertype") != null);

    // the node graphics come from the node registrar alone, whatever replaces the edge one
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Replacing the edge graphics registrar with one that registers nothing must not change node
    // output: both Geometry elements are still written.
    new GraphmlIOHandler() {
      protected HandlerRegistrar createEdgeGraphicsWriter() {
        return wc -> { };
      }
    }.write(sample(), out);
    assertEquals(2, parse(out.toByteArray()).getElementsByTagNameNS(Y_NS, "Geometry").getLength());
  }

  @Test
  public void readsBackGeometryAndPaths() throws Exception {
    // Writes the sample and reads it into an empty graph; node order is kept and the edge's ends
    // are resolved back to the first and second node.
    final RealizerGraph graph = read(new RealizerGraph(), new String(write(sample()), StandardCharsets.UTF_8));
    final List<GraphNode> nodes = new ArrayList<>(graph.nodes());
    assertEquals(2, nodes.size());
    final tC second = graph.getRealizer(nodes.get(1));
    assertEquals(-5.5, second.getX(), 0);
    assertEquals(100, second.getY(), 0);
    assertEquals(1, second.getWidth(), 0);
    assertEquals(2, second.getHeight(), 0);

    final GraphEdge edge = graph.edges().iterator().next();
    assertSame(nodes.get(0), edge.getSource());
    assertSame(nodes.get(1), edge.getTarget());
    final id path = graph.getRealizer(edge);
    assertEquals(25, path.getSourcePoint().getX(), 0);
    assertEquals(-5, path.getTargetPoint().getX(), 0);
    assertEquals(1, path.bendCount());
    assertEquals(101, path.getBend(0).getY(), 0);
  }

  @Test
  public void groupStateRoundTrip() throws Exception {
    final RealizerGraph graph = grouped();
    final GraphNode group = graph.createNode();
    final GraphNode child = graph.createNode();
    ((DataMap) graph.getDataProvider(GroupingKeys.NODE_ID)).set(group, "g");
    ((DataMap) graph.getDataProvider(GroupingKeys.NODE_ID)).set(child, "c");
    ((DataMap) graph.getDataProvider(GroupingKeys.GROUP_NODE)).set(group, Boolean.TRUE);
    ((DataMap) graph.getDataProvider(GroupingKeys.PARENT_NODE_ID)).set(child, "g");
    // Node g is a group and c its child; this state is written and then read back into a graph
    // that has the grouping maps.
    final byte[] xml = write(graph);

    final NodeList nodes = parse(xml).getElementsByTagNameNS(G_NS, "node");
    assertEquals(2, nodes.getLength());
    // Only the group node carries the folder type attribute; getAttribute returns an empty string
    // for the child, which has none.
    assertEquals("group", ((Element) nodes.item(0)).getAttribute("yfiles.foldertype"));
    assertEquals("", ((Element) nodes.item(1)).getAttribute("yfiles.foldertype"));
    // the child is written in a graph nested in its group node
    assertSame(nodes.item(0), nodes.item(1).getParentNode().getParentNode());

    final RealizerGraph back = read(grouped(), new String(xml, StandardCharsets.UTF_8));
    final List<GraphNode> read = new ArrayList<>(back.nodes());
    final DataMap groups = (DataMap) back.getDataProvider(GroupingKeys.GROUP_NODE);
    // After reading, the group map holds TRUE only for the group node.
    assertEquals(Boolean.TRUE, groups.get(read.get(0)));
    assertNull(groups.get(read.get(1)));
    // After reading, the id map gives each node itself rather than its written id string, and the
    // parent map gives the child the group node object.
    assertSame(read.get(1), ((DataMap) back.getDataProvider(GroupingKeys.NODE_ID)).get(read.get(1)));
    final DataMap parents = (DataMap) back.getDataProvider(GroupingKeys.PARENT_NODE_ID);
    assertNull(parents.get(read.get(0)));
    assertSame(read.get(0), parents.get(read.get(1)));
  }

  @Test
  public void folderNodesAreNotMarkedAsGroups() throws Exception {
    // A folder type of "folder" is read without marking the node as a group.
    final RealizerGraph graph = read(grouped(), "<graphml xmlns='" + G_NS + "'><graph id='G'>"
        + "<node id='q' yfiles.foldertype='folder'/></graph></graphml>");
    assertNull(((DataMap) graph.getDataProvider(GroupingKeys.GROUP_NODE)).get(graph.nodes().iterator().next()));
  }

  @Test
  public void readsOnlyMatchingNamespacesAndKeepsMissingGeometry() throws Exception {
    final String key = "<key id='k' for='node' yfiles.type='nodegraphics'/>";
    // Only elements in the two expected namespaces count: the o:Geometry with y=9 is skipped, so y
    // stays 0, and the o:node is not created, leaving one node.
    final RealizerGraph graph = read(new RealizerGraph(), "<graphml xmlns='" + G_NS + "' xmlns:y='" + Y_NS + "' xmlns:o='urn:other'>"
        + key + "<graph><node id='a'><data key='k'><y:DefaultNode>"
        + "<y:Geometry x='3' width='7'/><o:Geometry y='9'/></y:DefaultNode></data></node>"
        + "<o:node id='b'/></graph></graphml>");
    assertEquals(1, graph.nodes().size());
    final tC node = graph.getRealizer(graph.nodes().iterator().next());
    assertEquals(3, node.getX(), 0);
    assertEquals(0, node.getY(), 0);
    assertEquals(7, node.getWidth(), 0);
  }

  /**
   * The edge names target z, which no node has, so reading fails with ReadException.
   */
  @Test(expected = ReadException.class)
  public void edgeToUnknownNodeFails() throws Exception {
    read(new RealizerGraph(), "<graphml xmlns='" + G_NS + "'><graph><node id='a'/>"
        + "<edge source='a' target='z'/></graph></graphml>");
  }
}
