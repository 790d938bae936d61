/*
 * Reads and writes a node's bounds for GraphML, acting both as reader and as writer. On
 * input it accepts only element nodes that are requested for the node realizer class layout.tC. It
 * takes a realizer from the graph or creates a fresh DefaultNodeRealizer, fills it from every child
 * Geometry element in the serializer's namespace through GraphmlGeometry.readNodeGeometry, and
 * returns it to the context. On output it wraps GraphmlGeometry.writeNodeGeometry in an element
 * named by the three abstract getters that subclasses supply.
 */
package graphml.yfiles;

import org.w3c.dom.Node;

import t.C.i.f.WriteEvent;
import t.C.i.f.XmlWriter;
import t.C.i.f.WriteContext;
import t.C.i.f.ObjectWriter;
import t.C.i.f.WriteException;
import t.C.i.t.FragmentReader;
import t.C.i.t.ReadEvent;
import t.C.i.t.ReadException;
import t.C.i.t.ReadContext;
import layout.DefaultNodeRealizer;
import layout.RealizerGraph;
import layout.tC;
import t.i.GraphNode;
import t.i.Graph;

/**
 * An abstract base class for reading and writing node layouts as
 * <code>Geometry</code> elements.
 */
public abstract class AbstractNodeSerializer implements FragmentReader, ObjectWriter {

  /** Cached class object for {@code layout.tC}. */
  static Class nodeRealizerClass;

  /** Only sub classes are allowed to instantiate objects of this class. */
  protected AbstractNodeSerializer() {
  }

  /**
   * Returns the element name of this serializer.
   */
  public abstract String getElementName();

  /**
   * Returns the namespace for the element returned by
   * {@link #getElementName()}.
   */
  public abstract String getNamespaceUri();

  /**
   * Returns the data key string of this serializer; may be <code>null</code>.
   */
  public abstract String getDataKey();

  // //////////////////////////////////////////////////////////////////////////
  // The reader implementation of this node serializer.
  // //////////////////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc} This implementation creates a node realizer and assigns it to
   * the GraphML context.
   */
  public void read(final ReadEvent rc)
      throws ReadException {
    final Class kEntity = rc.getTargetClass();
    final Node xmlNode = rc.getXmlNode();

    // Both checks must hold; any other requested class or non-element node leaves the context
    // untouched. The class object is loaded once and cached in nodeRealizerClass.
    if ((kEntity == (nodeRealizerClass == null ? (nodeRealizerClass = loadClass("layout.tC")) : nodeRealizerClass)) && (xmlNode.getNodeType() == Node.ELEMENT_NODE)) {
      final ReadContext hc = rc.getContext();
      final tC realizer = createNodeRealizer(hc);
      readGeometry(realizer, xmlNode, hc);
      rc.setResult(realizer);
    }
  }

  /**
   * Reads the Geometry child elements of the xml node into the given realizer.
   */
  void readGeometry(final tC realizer,
                    final Node xmlNode, final ReadContext hc) {
    final int flag = GraphmlIOHandler.breakFlag;
    final String ns = getNamespaceUri();
    for (Node xmlElement = xmlNode.getFirstChild();
         xmlElement != null;
         xmlElement = xmlElement.getNextSibling()) {
      if (xmlElement.getNodeType() == Node.ELEMENT_NODE) {
        // Only Geometry children in this serializer's namespace are read. Each match is applied to
        // the same realizer in document order, so a later one overrides the attributes it
        // specifies.
        if (ns.equals(xmlElement.getNamespaceURI()) && "Geometry".equals(xmlElement.getLocalName())) {
          GraphmlGeometry.readNodeGeometry(xmlElement, realizer);
        }
      }
      if (flag != 0) {
        break;
      }
    }
  }

  /**
   * Creates the realizer for the key of the context: the one of the layout
   * graph if the key is a node and the graph a layout graph, else a new one.
   */
  tC createNodeRealizer(final ReadContext hc) {
    // For a node key in a RealizerGraph, the realizer is whatever the graph's getRealizer returns
    // for that node. Otherwise a new DefaultNodeRealizer is created.
    final Object key = hc.getItem();
    final Graph data = hc.getGraph();

    if ((key instanceof GraphNode)
            && (data instanceof RealizerGraph)) {
      return ((RealizerGraph) data).getRealizer((GraphNode) key);
    }

    return new DefaultNodeRealizer();
  }

  // //////////////////////////////////////////////////////////////////////////
  // The writer implementation of this node serializer.
  // //////////////////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc} Writes the realizer as xml representation.
   */
  public void write(final WriteEvent wc)
      throws WriteException {
    final Object realizer = wc.getObject();

    // Non-tC objects are skipped without setting the flag. wc.setHandled(true) is called only after
    // the realizer has been written.
    if (realizer instanceof tC) {
      writeNodeData((tC) realizer, wc.getWriter(), wc.getContext());

      wc.setHandled(true);
    }
  }

  /**
   * Writes the GraphML representation of the given realizer to the given
   * stream.
   */
  void writeNodeData(final tC realizer,
                     final XmlWriter sw,
                     final WriteContext context) {
    // The outer element opened here encloses the Geometry element and is closed by sw.endElement().
    // The data key may be null, as DefaultNodeSerializer returns.
    sw.startElement(getDataKey(), getElementName(), getNamespaceUri());

    GraphmlGeometry.writeNodeGeometry(sw, realizer);

    sw.endElement();
  }

  /**
   * Loads the class with the given name.
   */
  static Class loadClass(String className) {
    try {
      // A missing class becomes a NoClassDefFoundError.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
