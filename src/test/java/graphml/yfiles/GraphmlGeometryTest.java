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

import layout.C.G;
import layout.im;
import layout.l;
import layout.u;
import t.i.DataMap;
import t.i.GraphNode;

public class GraphmlGeometryTest {

  static Element element(String xml) throws Exception {
    final DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
        .getDocumentElement();
  }

  @Test
  public void readsGeometryKeepingMissingAttributes() throws Exception {
    final im realizer = new im();
    realizer.Y(1, 2);
    realizer.i(3, 4);
    GraphmlGeometry.readNodeGeometry(element("<Geometry y='-2.5' height='8'/>"), realizer);
    assertEquals(1, realizer.t_7(), 0);
    assertEquals(-2.5, realizer.f(), 0);
    assertEquals(3, realizer.Y(), 0);
    assertEquals(8, realizer.i_6(), 0);
  }

  @Test
  public void readsPathWithBends() throws Exception {
    final u path = new u();
    GraphmlGeometry.readEdgePaths(element("<Path sx='1' ty='4'> <Point x='5' y='6'/><Other/>"
        + "<Point y='7'/></Path>"), path);
    assertEquals(1, path.t_5().getX(), 0);
    assertEquals(0, path.t_5().getY(), 0);
    assertEquals(4, path.i().getY(), 0);
    assertEquals(2, path.t());
    assertEquals(5, path.t(0).getX(), 0);
    assertEquals(0, path.t(1).getX(), 0);
    assertEquals(7, path.t(1).getY(), 0);
  }

  @Test
  public void recognizesNodeGraphicsKeys() throws Exception {
    final NodeGraphicsChecker checker = new NodeGraphicsChecker();
    assertTrue(checker.isNodeGraphics(element("<key YFILES.TYPE='nodegraphics'/>")));
    assertFalse(checker.isNodeGraphics(element("<key yfiles.type='NodeGraphics'/>")));
    assertFalse(checker.isNodeGraphics(element("<key yfiles.type='edgegraphics'/>")));
    assertFalse(checker.isNodeGraphics(element("<key for='node'/>")));
    assertTrue(new FolderTypeChecker().isFolderType(element("<key yfiles.type='foldertype'/>")));
  }

  @Test
  public void answersHierarchyOnlyWithGroupingData() {
    final l graph = new l();
    assertNull(NodeDataProvider.createProvider(graph));
    final DataMap ids = new DataMap();
    final DataMap parents = new DataMap();
    final DataMap groups = new DataMap();
    graph.addDataProvider(G.B, ids);
    graph.addDataProvider(G.f, parents);
    assertNull(NodeDataProvider.createProvider(graph));
    graph.addDataProvider(G.Y, groups);

    final GraphNode group = graph.createNode();
    final GraphNode child = graph.createNode();
    ids.set(group, "g");
    ids.set(child, "c");
    parents.set(child, "g");
    groups.set(group, Boolean.TRUE);
    final NodeDataProvider provider = NodeDataProvider.createProvider(graph);
    assertFalse(provider.t_4(null, group));
    assertTrue(provider.t_4(null, child));
    assertSame(group, provider.t_6(null, child));
    assertNull(provider.t_6(null, group));
    assertEquals(1, provider.t_5(null, group).size());
  }
}
