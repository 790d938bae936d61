/*
 * Recognizes data elements whose yfiles.type attribute is nodegraphics and reads their contents as
 * a node realizer. isNodeGraphics decides whether the key applies. parseData delegates the first
 * child element to the context's reader for class layout.tC, and the other two callbacks do
 * nothing. The constructor fixes the key to the node scope and calls setHasDefault(false).
 */
package graphml.yfiles;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import t.C.i.t.InputConstants;
import t.C.i.t.ReadException;
import t.C.i.t.ReadContext;
import t.C.i.t.InputHandler;

/**
 * Simple recognizer for the key of {@link NodeGraphicsSerializer}
 */
public class NodeGraphicsChecker extends InputHandler
{
  /** Cached class object for {@code layout.tC}. */
  static Class tNodeClass;

  public NodeGraphicsChecker()
  {
    super(InputConstants.NODE_SCOPE);
    setHasDefault(false);
  }

  public boolean isNodeGraphics(final Element ele) {
    final NamedNodeMap attributes = ele.getAttributes();
    String dataType = null;

    Node attr;
    for (int b = 0; b < attributes.getLength(); b++) {
      attr = attributes.item(b);
      // Attribute names are compared in lower case, so YFILES.TYPE also matches, but the value
      // must be exactly nodegraphics. Only the first matching attribute is used.
      if (("yfiles.type".equals(attr.getNodeName()
                                    .toLowerCase()))) {
         dataType = attr.getNodeValue();
        break;
      }
    }

    if (dataType != null) {
      if (("nodegraphics".equals(dataType))) { return true; }
    }

    return false;
  }

  ///////////////////////////////////////////////////////////////////
  // Reader part
  ///////////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc}
   * This implementation reads the first child element of the given node
   * as a node layout.
   */
  protected Object parseData(final ReadContext hc,
                       final Node xmlNode) throws ReadException
  {
    final int flag = GraphmlIOHandler.breakFlag;
    // read input...
    for (Node xmlElement = xmlNode.getFirstChild(); xmlElement != null;
         xmlElement = xmlElement.getNextSibling())
    {
      if (xmlElement.getNodeType() == Node.ELEMENT_NODE) {
        // Reading stops at the first element child and returns its result, so later elements are
        // ignored. Without an element child the method returns null. The class object is cached in
        // tNodeClass.
        return hc.readObject(hc, xmlElement, tNodeClass == null ? (tNodeClass = loadClass("layout.tC")) : tNodeClass);
      }
      if (flag != 0) {
        break;
      }
    }

    return null;
  }


  protected void storeValue(ReadContext hc, Object keyObject, Object o) {
    // nop
  }

  public void applyDefault(ReadContext hc) {
    // nop
  }

  /**
   * Loads the class with the given name.
   */
    static Class loadClass(String classname) {
        try {
          return Class.forName(classname);
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }
}
