/*
 * Writes namespaced XML elements and attributes as text. Each element started with a namespace
 * different from its parent's declares it as the default namespace.
 */
package t.io.graphml.output;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Output is built in one string buffer, so nothing is written until toString is called.
 */
public class XmlWriter {
  private final StringBuilder out = new StringBuilder();
  /**
   * Holds {localName, namespaceUri} for each unclosed element, innermost on top; the namespace is
   * peeked to decide xmlns and the name is popped to write the end tag.
   */
  private final Deque<String[]> open = new ArrayDeque<>();
  /**
   * True while the latest start tag still lacks its '>', so attributes can be added to it and an
   * empty element can end as "/>".
   */
  private boolean tagOpen;

  public XmlWriter writeStartElement(String localName, String namespaceUri) {
    // Finishes the parent's pending start tag first, e.g. "<a" becomes "<a>" before "<b" is
    // appended.
    closeTag();
    String parentNs = open.isEmpty() ? null : open.peek()[1];
    out.append('<').append(localName);
    // A child in its parent's namespace writes no xmlns, and a null namespace never writes one.
    if (namespaceUri != null && !namespaceUri.equals(parentNs)) {
      out.append(" xmlns=\"").append(escape(namespaceUri)).append('"');
    }
    open.push(new String[] {localName, namespaceUri});
    tagOpen = true;
    return this;
  }

  private XmlWriter attribute(String name, String value) {
    out.append(' ').append(name).append("=\"").append(escape(value)).append('"');
    return this;
  }

  public XmlWriter writeAttribute(String name, double value) {
    return attribute(name, Double.toString(value));
  }

  public XmlWriter writeAttribute(String name, int value) {
    return attribute(name, Integer.toString(value));
  }

  public XmlWriter writeEndElement() {
    String name = open.pop()[0];
    // A start tag that is still open had no content, so start "a" then end gives "<a/>"; with a
    // child between, it gives "<a><b/></a>".
    if (tagOpen) {
      out.append("/>");
      tagOpen = false;
    } else {
      out.append("</").append(name).append('>');
    }
    return this;
  }

  public String toString() {
    return out.toString();
  }

  private void closeTag() {
    if (tagOpen) {
      out.append('>');
      tagOpen = false;
    }
  }

  private static String escape(String s) {
    // "&" is replaced first, so the "&" of entities from the later replacements is not escaped
    // again.
    return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
