/*
 * Namespace-aware XML writer. Elements are built as a DOM tree (startElement opens, endElement
 * closes, attributes go on the open element) and serialized with namespace fixup, so each element carries its
 * namespace declaration where needed.
 */
package t.C.i.f;

import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

public class XmlWriter {
  private final Document doc;
  private Node current;

  XmlWriter() throws WriteException {
    try {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (ParserConfigurationException e) {
      throw new WriteException("no XML document builder", e);
    }
    current = doc;
  }

  /** Opens an element; a non-null qualifier is used as its prefix. */
  public void startElement(final String qualifier, final String localName, final String namespaceUri) {
    final Element element = doc.createElementNS(namespaceUri,
        qualifier == null ? localName : qualifier + ":" + localName);
    current.appendChild(element);
    current = element;
  }

  /** Opens an element. */
  public void startElement(final String localName, final String namespaceUri) {
    startElement(null, localName, namespaceUri);
  }

  /** Writes a number attribute on the open element. */
  public void writeAttribute(final String name, final double value) {
    writeAttribute(name, Double.toString(value));
  }

  /** Writes a string attribute on the open element. */
  public void writeAttribute(final String name, final String value) {
    writeAttribute(null, name, value);
  }

  void writeAttribute(final String namespaceUri, final String name, final String value) {
    ((Element) current).setAttributeNS(namespaceUri, name, value);
  }

  /** Closes the open element. */
  public void endElement() {
    current = current.getParentNode();
  }

  void write(final OutputStream out) {
    final DOMImplementationLS ls = (DOMImplementationLS) doc.getImplementation();
    final LSOutput output = ls.createLSOutput();
    output.setByteStream(out);
    output.setEncoding("UTF-8");
    final LSSerializer serializer = ls.createLSSerializer();
    serializer.getDomConfig().setParameter("format-pretty-print", Boolean.TRUE);
    serializer.write(doc, output);
  }
}
