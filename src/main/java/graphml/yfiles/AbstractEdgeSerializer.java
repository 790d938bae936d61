/*
 * Reads and writes an edge's path geometry for GraphML, acting both as reader and as writer. On
 * input it accepts only element nodes that are requested for the edge realizer class layout.id. It
 * takes a realizer from the graph or creates a fresh DefaultEdgeRealizer, fills it from every child
 * Path element in the serializer's namespace through GraphmlGeometry.readEdgePaths, and hands it
 * back to the context. On output it wraps GraphmlGeometry.writeEdgePaths in an element whose key,
 * name and namespace come from the three abstract getters that subclasses supply.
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
import layout.id;
import layout.RealizerGraph;
import layout.DefaultEdgeRealizer;
import t.i.GraphEdge;
import t.i.Graph;

/**
 * An abstract base class for reading and writing edge layouts as
 * <code>Path</code> elements.
 */
public abstract class AbstractEdgeSerializer
    implements FragmentReader, ObjectWriter
{
  /** Cached class object for {@code layout.id}. */
  static Class edgeRealizerClass;

  /** Only sub classes are allowed to instantiate objects of this class. */
  protected AbstractEdgeSerializer()
  {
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

  ////////////////////////////////////////////////////////////////////////////
  // The reader implementation of this edge serializer.
  ////////////////////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc}
   * This implementation creates a edge realizer and assigns it to the
   * GraphML context.
   */
  public void read(final ReadEvent rc)
      throws ReadException
  {
    final Class kEntity = rc.getTargetClass();
    final Node xmlNode = rc.getXmlNode();

    // Both checks must hold. A request for another target class, or a text or attribute node,
    // leaves the context untouched. The class object is loaded once and cached in
    // edgeRealizerClass.
    if ((kEntity == (edgeRealizerClass == null ? (edgeRealizerClass = loadClass("layout.id")) : edgeRealizerClass)) && (xmlNode.getNodeType() == Node.ELEMENT_NODE))
    {
      final ReadContext hc = rc.getContext();
      final id realizer = createEdgeRealizer(hc);
      readPaths(realizer, xmlNode, hc);
      rc.setResult(realizer);
    }
  }

  /**
   * Reads the Path child elements of the xml node into the given realizer.
   */
  void readPaths(final id realizer,
                 final Node xmlNode, final ReadContext hc)
  {
    final int flag = GraphmlIOHandler.breakFlag;
    final String ns = getNamespaceUri();
    for (Node xmlElement = xmlNode.getFirstChild();
         xmlElement != null;
         xmlElement = xmlElement.getNextSibling())
    {
      if (xmlElement.getNodeType() == Node.ELEMENT_NODE) {
        // Children from other namespaces or with other local names are skipped. Several matching
        // Path children are each read into the same realizer, in document order.
        if (ns.equals(xmlElement.getNamespaceURI()) && "Path".equals(xmlElement.getLocalName())) {
          GraphmlGeometry.readEdgePaths(xmlElement, realizer);
        }
      }
      if (flag != 0) {
        break;
      }
    }
  }

  /**
   * Creates the realizer for the key of the context: the one of the layout
   * graph if the key is an edge and the graph a layout graph, else a new one.
   */
  id createEdgeRealizer(final ReadContext hc)
  {
    // For an edge key in a RealizerGraph, the realizer is whatever the graph's getRealizer returns
    // for that edge. Any other combination of key and graph yields a new DefaultEdgeRealizer.
    final Object key = hc.getItem();
    final Graph data = hc.getGraph();

    if ((key instanceof GraphEdge)
        && (data instanceof RealizerGraph))
    {
      return ((RealizerGraph)data).getRealizer((GraphEdge)key);
    }

    return new DefaultEdgeRealizer();
  }

  ////////////////////////////////////////////////////////////////////////////
  // The writer implementation of this edge serializer.
  ////////////////////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc}
   * Writes the realizer as xml representation.
   */
  public void write(final WriteEvent wc)
      throws WriteException
  {
    final Object realizer = wc.getObject();

    // Objects that are not id realizers are ignored and the flag stays unset. After writing,
    // wc.setHandled(true) sets it.
    if (realizer instanceof id) {
      writeEdgeData((id)realizer, wc.getWriter(), wc.getContext());

      wc.setHandled(true);
    }
  }

  /**
   * Writes the GraphML representation of the given realizer to the given
   * stream.
   */
  void writeEdgeData(id realizer,
                     final XmlWriter sw,
                     final WriteContext context)
  {
    // The outer element is opened here and closed by sw.endElement() afterwards, so the Path
    // element is nested inside it. The data key may be null, as DefaultEdgeSerializer returns.
    sw.startElement(getDataKey(), getElementName(), getNamespaceUri());

    GraphmlGeometry.writeEdgePaths(sw, realizer);

    sw.endElement();
  }

  /**
   * Loads the class with the given name.
   */
  static Class loadClass(String className) {
    // A missing class becomes a NoClassDefFoundError.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
