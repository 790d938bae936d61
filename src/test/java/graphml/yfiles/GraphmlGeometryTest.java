/*
 * Tests of the static Geometry and Path converters, the node-graphics key check and the hierarchy
 * answers of NodeDataProvider.
 */
package graphml.yfiles;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import layout.C.GroupingKeys;
import layout.DefaultNodeRealizer;
import layout.RealizerGraph;
import layout.DefaultEdgeRealizer;
import t.i.DataMap;
import t.i.GraphNode;

public class GraphmlGeometryTest {

  /**
   * Parses the XML text with a namespace-aware builder and returns its root element, so each
   * converter gets a standalone DOM element without a surrounding document.
   */
  static Element element(String xml) throws Exception {
    final DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
        .getDocumentElement();
  }

  @Test
  public void readsGeometryKeepingMissingAttributes() throws Exception {
    // The realizer starts at (1, 2) with size 3x4; the Geometry element gives only y and height,
    // so x and width must keep 1 and 3 while y becomes -2.5 and height 8.
    final DefaultNodeRealizer realizer = new DefaultNodeRealizer();
    realizer.setLocation(1, 2);
    realizer.setSize(3, 4);
    GraphmlGeometry.readNodeGeometry(element("<Geometry y='-2.5' height='8'/>"), realizer);
    assertEquals(1, realizer.getX(), 0);
    assertEquals(-2.5, realizer.getY(), 0);
    assertEquals(3, realizer.getWidth(), 0);
    assertEquals(8, realizer.getHeight(), 0);
  }

  @Test
  public void readsPathWithBends() throws Exception {
    final DefaultEdgeRealizer path = new DefaultEdgeRealizer();
    // Only sx and ty are given, so the absent coordinates read as 0 (source y, and x of the second
    // bend); the Other element and the whitespace are skipped, and the two Point elements become
    // bends in document order.
    GraphmlGeometry.readEdgePaths(element("<Path sx='1' ty='4'> <Point x='5' y='6'/><Other/>"
        + "<Point y='7'/></Path>"), path);
    assertEquals(1, path.getSourcePoint().getX(), 0);
    assertEquals(0, path.getSourcePoint().getY(), 0);
    assertEquals(4, path.getTargetPoint().getY(), 0);
    assertEquals(2, path.bendCount());
    assertEquals(5, path.getBend(0).getX(), 0);
    assertEquals(0, path.getBend(1).getX(), 0);
    assertEquals(7, path.getBend(1).getY(), 0);
  }

  @Test
  public void recognizesNodeGraphicsKeys() throws Exception {
    final NodeGraphicsChecker checker = new NodeGraphicsChecker();
    // The attribute name is matched without regard to case, but the value must be exactly the
    // lowercase word: the mixed-case value on the next line is rejected, as is a key with no type
    // attribute at all.
    assertTrue(checker.isNodeGraphics(element("<key YFILES.TYPE='nodegraphics'/>")));
    assertFalse(checker.isNodeGraphics(element("<key yfiles.type='NodeGraphics'/>")));
    assertFalse(checker.isNodeGraphics(element("<key yfiles.type='edgegraphics'/>")));
    assertFalse(checker.isNodeGraphics(element("<key for='node'/>")));
    assertTrue(new FolderTypeChecker().isFolderType(element("<key yfiles.type='foldertype'/>")));
  }

  @Test
  public void answersHierarchyOnlyWithGroupingData() {
    final RealizerGraph graph = new RealizerGraph();
    // No provider is made while any of the three grouping maps is missing, even when ids and
    // parent ids are present.
    assertNull(NodeDataProvider.createProvider(graph));
    final DataMap ids = new DataMap();
    final DataMap parents = new DataMap();
    final DataMap groups = new DataMap();
    graph.addDataProvider(GroupingKeys.NODE_ID, ids);
    graph.addDataProvider(GroupingKeys.PARENT_NODE_ID, parents);
    assertNull(NodeDataProvider.createProvider(graph));
    graph.addDataProvider(GroupingKeys.GROUP_NODE, groups);

    final GraphNode group = graph.createNode();
    final GraphNode child = graph.createNode();
    ids.set(group, "g");
    ids.set(child, "c");
    parents.set(child, "g");
    groups.set(group, Boolean.TRUE);
    final NodeDataProvider provider = NodeDataProvider.createProvider(graph);
    // The first argument is passed as null here; a node marked TRUE in the group map is not
    // normal, the child's parent is found by matching its parent id "g" to the node id "g", and
    // the group has no parent and one child.
    assertFalse(provider.isNormalNode(null, group));
    assertTrue(provider.isNormalNode(null, child));
    assertSame(group, provider.getParent(null, child));
    assertNull(provider.getParent(null, group));
    assertEquals(1, provider.getChildren(null, group).size());
  }
}
