/*
 * Converts between realizer geometry and GraphML elements in the yworks graphml namespace. Node
 * geometry is a Geometry element with x, y, width and height attributes. Edge geometry is a Path
 * element with source (sx, sy) and target (tx, ty) attributes plus one Point child per bend. The
 * readers parse each attribute with Double.parseDouble, and the writers emit one attribute per
 * coordinate through the XmlWriter.
 */
package graphml.yfiles;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import t.C.i.f.XmlWriter;
import t.M.Size;
import t.M.Point;
import layout.id;
import layout.tC;
import t.i.Graph;

/**
 * Helper class for reading and writing GraphML geometry elements to and from
 * given realizers.
 */
public class GraphmlGeometry {

  private GraphmlGeometry()
  {
  }

  /**
   * Reads the node geometry from the given element and assigns it to the given
   * realizer.
   */
  public static void readNodeGeometry(final Node xmlNode,
                                      final tC realizer) {
    final int flag = GraphmlIOHandler.breakFlag;
    // Starting from the realizer's current bounds means an attribute missing from the element
    // keeps its old value instead of becoming zero.
    double x = realizer.getX();
    double y = realizer.getY();
    double w = realizer.getWidth();
    double h = realizer.getHeight();

    final NamedNodeMap attributes = xmlNode.getAttributes();

    Node attr1 = attributes.getNamedItem("x");
    if (attr1 != null) { // if specified
      // A non-numeric value makes parseDouble throw NumberFormatException, which is not caught
      // here.
      x = Double.parseDouble(attr1.getNodeValue()); // update...
    }

    attr1 = attributes.getNamedItem("y");
    if (attr1 != null) { // if specified
      y = Double.parseDouble(attr1.getNodeValue()); // update...
    }

    attr1 = attributes.getNamedItem("width");
    if (attr1 != null) { // if specified
      w = Double.parseDouble(attr1.getNodeValue()); // update...
    }

    attr1 = attributes.getNamedItem("height");
    if (attr1 != null) { // if specified
      h = Double.parseDouble(attr1.getNodeValue()); // update...
    }

    // set the size if it has changed somehow
    if ((w != realizer.getWidth())
            || (h != realizer.getHeight())) {
      realizer.setSize(w, h);
    }

    // ...and the position
    if ((x != realizer.getX())
            || (y != realizer.getY())) {
      realizer.setLocation(x, y);
    }

    if (flag != 0) {
      Graph.controlCounter++;
    }
  }

  /**
   * Reads path information from the given element and assigns it to the given
   * realizer.
   */
  public static void readEdgePaths(final Node xmlNode,
                                   final id realizer) {
    int flag = GraphmlIOHandler.breakFlag;
    // Unlike node attributes, missing edge attributes default to 0.0, so a Path without sx and sy
    // puts the source point at (0, 0).
    double sourceX = 0.0;
    double sourceY = 0.0;
    double targetX = 0.0;
    double targetY = 0.0;
    final NamedNodeMap attributes = xmlNode.getAttributes();

    Node attr1 = attributes.getNamedItem("sx");
    if (attr1 != null) { // if specified
      sourceX = Double.parseDouble(attr1.getNodeValue()); // update...
    }

    attr1 = attributes.getNamedItem("sy");
    if (attr1 != null) { // if specified
      sourceY = Double.parseDouble(attr1.getNodeValue()); // update...
    }

    attr1 = attributes.getNamedItem("tx");
    if (attr1 != null) { // if specified
      targetX = Double.parseDouble(attr1.getNodeValue()); // update...
    }

    attr1 = attributes.getNamedItem("ty");
    if (attr1 != null) { // if specified
      targetY = Double.parseDouble(attr1.getNodeValue()); // update...
    }

    // The source and target points are replaced each time. Bends from realizer.addBend(x, y) are
    // added to those the realizer already holds.
    realizer.setSourcePoint(new Point(sourceX, sourceY));
    realizer.setTargetPoint(new Point(targetX, targetY));

    // add the bend points to the realizer...
    final NodeList points = xmlNode.getChildNodes();
    if (points != null) {
      for (int i = 0; i < points.getLength(); i++) {
        final Node point = points.item(i);
        // Points are matched by local name only. Whitespace text and other elements between them
        // are skipped, and the namespace is not checked.
        if (point.getNodeType() == Node.ELEMENT_NODE
                && "Point".equals(point.getLocalName())) {
          final Point p = readPoint(point);
          realizer.addBend(p.getX(), p.getY());
        }
        if (flag != 0) {
          break;
        }
      }
    }

    if (Graph.controlCounter != 0) {
      flag++;
      GraphmlIOHandler.breakFlag = flag;
    }
  }

  /**
   * Reads a single point from the given node.
   */
  static Point readPoint(final Node pointElement) {
    // A Point missing x or y uses 0.0 for that coordinate.
    double x = 0.0, y = 0.0;
    final NamedNodeMap attributes = pointElement.getAttributes();

    Node attr = attributes.getNamedItem("x");
    if (attr != null) { // if specified
      x = Double.parseDouble(attr.getNodeValue());
    }

    attr = attributes.getNamedItem("y");
    if (attr != null) { // if specified
      y = Double.parseDouble(attr.getNodeValue());
    }

    return new Point(x, y);
  }

  /**
   * Writes the given data to the specified stream.
   */
  public static void writeNodeGeometry(final XmlWriter sw,
                                       final tC realizer) {
    sw.startElement("Geometry", "http://www.yworks.com/xml/graphml");

    // Position comes from getX and getY, and size from getWidth and getHeight. These are the
    // getters readNodeGeometry starts from, so reading a written element back restores those
    // values.
    writePointAttributes(new Point(realizer.getX(), realizer.getY()),
            sw);
    writeSizeAttributes(new Size(realizer.getWidth(), realizer.getHeight()),
            sw);

    sw.endElement();
  }

  /**
   * Writes the given data to the specified stream.
   */
  public static void writeEdgePaths(final XmlWriter sw,
                                    final id realizer) {
    final int flag = GraphmlIOHandler.breakFlag;
    // A null realizer produces no Path element at all.
    if (realizer == null) {
      return;
    }

    final Point source = realizer.getSourcePoint();
    final Point target = realizer.getTargetPoint();

    sw.startElement("Path", "http://www.yworks.com/xml/graphml");

    sw.writeAttribute("sx", source.getX());
    sw.writeAttribute("sy", source.getY());
    sw.writeAttribute("tx", target.getX());
    sw.writeAttribute("ty", target.getY());

    // Bends are written in index order from 0 to realizer.bendCount() - 1, each as a Point child
    // with x and y.
    for (int i = 0; i < realizer.bendCount(); i++) {
      writeNamedPoint(sw, "Point", realizer.getBend(i));
      if (flag != 0) {
        return;
      }
    }

    sw.endElement();
  }

  private static void writeNamedPoint(final XmlWriter sw,
                                      final String name,
                                      final Point p)
   {
    // A null point writes nothing, not even an empty element.
    if (p == null) {
      return;
    }
    sw.startElement(name, "http://www.yworks.com/xml/graphml");

    writePointAttributes(p, sw);

    sw.endElement();
   }

  private static void writePointAttributes(final Point p,
                                            final XmlWriter sw) {
    if (p != null) {
      sw.writeAttribute("x", p.getX());
      sw.writeAttribute("y", p.getY());
    }
  }

  private static void writeSizeAttributes(final Size s,
                                             final XmlWriter sw) {
    // s.getWidth() is written as width and s.getHeight() as height, matching the Size that
    // writeNodeGeometry builds from getWidth and getHeight.
    if (s != null) {
      sw.writeAttribute("width", s.getWidth());
      sw.writeAttribute("height", s.getHeight());
    }
  }
}
