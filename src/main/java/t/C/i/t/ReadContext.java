/*
 * Read context and driver of GraphML input. read() parses the document namespace-aware, asks the
 * providers for a handler per key element, then creates the nodes of each graph element (nested
 * graphs of a node included) and afterwards the edges, each followed by its data elements through
 * the handler of their key. readObject offers the XML node to the registered readers in order
 * until one sets a result.
 */
package t.C.i.t;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import t.C.i.KeyScope;
import t.i.GraphNode;
import t.i.Graph;

public class ReadContext {
  private static final String NS = "http://graphml.graphdrawing.org/xmlns";

  private final Graph graph;
  private final List<FragmentReader> readers;
  private final ArrayDeque<Object> stack = new ArrayDeque<>();
  private final Map<Class, Object> properties = new HashMap<>();
  private final Map<String, InputHandler> handlers = new HashMap<>();
  private final Map<String, GraphNode> nodes = new HashMap<>();
  private Object item;

  public ReadContext(final Graph graph, final List<FragmentReader> readers) {
    this.graph = graph;
    this.readers = readers;
  }

  /** Returns the graph being read into. */
  public Graph getGraph() {
    return graph;
  }

  /** Returns the item whose data is being read. */
  public Object getItem() {
    return item;
  }

  /** Returns the object stored under the key: the creation properties v of a node being created. */
  public Object getProperty(final Class key) {
    return properties.get(key);
  }

  /** Reads the XML node as an instance of the target class, or returns null. */
  public Object readObject(final ReadContext ctx, final Node xml, final Class target) throws ReadException {
    final ReadEvent event = new ReadEvent(target, xml, ctx);
    for (FragmentReader reader : readers) {
      reader.read(event);
      if (event.result != null) {
        return event.result;
      }
    }
    return null;
  }

  /** Returns the enclosing items, innermost first. */
  public Collection getEnclosingItems() {
    return stack;
  }

  /** Reads the GraphML document from the stream into the graph. */
  public void read(final InputStream in, final ParserConfiguration config, final ElementFactory factory) throws ReadException {
    final Element root;
    try {
      final DocumentBuilderFactory builders = DocumentBuilderFactory.newInstance();
      builders.setNamespaceAware(true);
      root = builders.newDocumentBuilder().parse(in).getDocumentElement();
    } catch (ParserConfigurationException | SAXException | IOException e) {
      throw new ReadException("cannot parse GraphML", e);
    }
    for (Element key : children(root, "key")) {
      final KeyQuery query = new KeyQuery(key);
      for (HandlerProvider provider : config.providers) {
        provider.provideHandler(query);
      }
      if (query.handler != null) {
        handlers.put(key.getAttribute("id"), query.handler);
      }
    }
    for (Element g : children(root, "graph")) {
      readGraph(g, config, factory);
    }
    stack.push(graph);
    final NodeList edges = root.getElementsByTagNameNS(NS, "edge");
    for (int i = 0; i < edges.getLength(); i++) {
      final Element edge = (Element) edges.item(i);
      final GraphNode source = nodes.get(edge.getAttribute("source"));
      final GraphNode target = nodes.get(edge.getAttribute("target"));
      if (source == null || target == null) {
        throw new ReadException("edge " + edge.getAttribute("id") + " has an unknown end node", null);
      }
      readData(edge, factory.createEdge(this, source, null, target, null), KeyScope.W);
    }
    stack.pop();
  }

  private void readGraph(final Element g, final ParserConfiguration config, final ElementFactory factory) throws ReadException {
    stack.push(graph);
    for (Element element : children(g, "node")) {
      properties.put(v.class, new v());
      final NodeCreationEvent event = new NodeCreationEvent(this, element);
      for (NodeCreationListener listener : config.listeners) {
        listener.nodeCreating(event);
      }
      final GraphNode node = factory.createNode(this);
      properties.remove(v.class);
      nodes.put(element.getAttribute("id"), node);
      readData(element, node, KeyScope.N);
      for (Element nested : children(element, "graph")) {
        stack.push(node);
        readGraph(nested, config, factory);
        stack.pop();
      }
    }
    stack.pop();
  }

  /** Reads the data elements of the item's element through the handlers of its kind. */
  private void readData(final Element owner, final Object it, final KeyScope kind) throws ReadException {
    item = it;
    final Set<InputHandler> done = new HashSet<>();
    for (Element data : children(owner, "data")) {
      final InputHandler handler = handlers.get(data.getAttribute("key"));
      if (handler != null && handler.kind == kind) {
        handler.storeValue(this, it, handler.parseData(this, data));
        done.add(handler);
      }
    }
    for (InputHandler handler : handlers.values()) {
      if (handler.kind == kind && handler.hasDefault && !done.contains(handler)) {
        handler.applyDefault(this);
      }
    }
    item = null;
  }

  private static List<Element> children(final Element parent, final String name) {
    final List<Element> list = new ArrayList<>();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE && NS.equals(child.getNamespaceURI())
          && name.equals(child.getLocalName())) {
        list.add((Element) child);
      }
    }
    return list;
  }
}
