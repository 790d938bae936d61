/*
 * Write context and driver of GraphML output. write() collects the data handlers from the
 * registrars, declares one key per handler, then writes the graph: each node and edge element,
 * the output listeners' event for it, and one data element per handler of its scope. With a
 * hierarchy service (M) the top level holds the nodes without parent, and a node's children go
 * into a graph element nested in it. writeObject hands an object to the registered object writers
 * in order until one handles it.
 */
package t.C.i.f;

import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import t.C.i.KeyScope;
import t.i.GraphNode;
import t.i.GraphEdge;
import t.i.Graph;

public class WriteContext {
  private static final String NS = "http://graphml.graphdrawing.org/xmlns";

  private final Graph graph;
  private final List<ObjectWriter> writers;
  private final WriterConfiguration config;
  private final ArrayDeque<Object> stack = new ArrayDeque<>();
  private XmlWriter writer;
  private Object item;

  public WriteContext(final Graph graph, final List<ObjectWriter> writers, final WriterConfiguration config) {
    this.graph = graph;
    this.writers = writers;
    this.config = config;
  }

  /** Writes the value through the first object writer that handles it. */
  public void writeObject(final Object value) throws WriteException {
    final WriteEvent event = new WriteEvent(value, this);
    for (ObjectWriter w : writers) {
      w.write(event);
      if (event.handled) {
        return;
      }
    }
    throw new WriteException("no writer for " + value, null);
  }

  /** Returns the service stored under the key, or null. */
  public Object getService(final Class key) {
    return config.services.get(key);
  }

  /** Returns the XML writer. */
  public XmlWriter getWriter() {
    return writer;
  }

  /** Returns the graph being written. */
  public Graph getGraph() {
    return graph;
  }

  /** Returns the item whose element is being written. */
  public Object getItem() {
    return item;
  }

  /** Returns the enclosing items, innermost first. */
  public Collection getEnclosingItems() {
    return stack;
  }

  /** Writes the graph as a GraphML document to the stream. */
  public void write(final OutputStream out) throws WriteException {
    final HandlerRegistry handlers = new HandlerRegistry();
    for (HandlerRegistrar registrar : config.registrars) {
      registrar.register(handlers);
    }
    writer = new XmlWriter();
    writer.startElement("graphml", NS);
    for (int i = 0; i < handlers.handlers.size(); i++) {
      writer.startElement("key", NS);
      writer.writeAttribute("id", "d" + i);
      writer.writeAttribute("for", handlers.scopes.get(i) == KeyScope.W ? "edge" : "node");
      for (Object o : handlers.handlers.get(i).getKeyAttributes()) {
        final KeyAttribute attribute = (KeyAttribute) o;
        writer.writeAttribute(attribute.namespaceUri, attribute.name, attribute.value);
      }
      writer.endElement();
    }
    writer.startElement("graph", NS);
    writer.writeAttribute("id", "G");
    writer.writeAttribute("edgedefault", "directed");
    stack.push(graph);
    final M hierarchy = (M) getService(M.class);
    final Map<GraphNode, String> ids = new HashMap<>();
    for (GraphNode node : graph.nodes()) {
      if (hierarchy == null || hierarchy.getParent(this, node) == null) {
        writeNode(node, hierarchy, ids, handlers);
      }
    }
    int count = 0;
    for (GraphEdge edge : graph.edges()) {
      writer.startElement("edge", NS);
      writer.writeAttribute("id", "e" + count++);
      writer.writeAttribute("source", ids.get(edge.getSource()));
      writer.writeAttribute("target", ids.get(edge.getTarget()));
      writeItem(edge, KeyScope.W, handlers);
      writer.endElement();
    }
    stack.pop();
    writer.endElement();
    writer.endElement();
    writer.write(out);
  }

  /** Writes the node element with its data and, nested in it, the graph of its children. */
  private void writeNode(final GraphNode node, final M hierarchy, final Map<GraphNode, String> ids, final HandlerRegistry handlers)
      throws WriteException {
    ids.put(node, "n" + ids.size());
    writer.startElement("node", NS);
    writer.writeAttribute("id", ids.get(node));
    writeItem(node, KeyScope.N, handlers);
    final Collection<GraphNode> children = hierarchy == null ? null : hierarchy.getChildren(this, node);
    if (children != null && !children.isEmpty()) {
      writer.startElement("graph", NS);
      writer.writeAttribute("id", ids.get(node) + ":");
      stack.push(node);
      stack.push(graph);
      for (GraphNode child : children) {
        writeNode(child, hierarchy, ids, handlers);
      }
      stack.pop();
      stack.pop();
      writer.endElement();
    }
    writer.endElement();
  }

  /** Tells the listeners about the started item and writes its data. */
  private void writeItem(final Object it, final KeyScope scope, final HandlerRegistry handlers) throws WriteException {
    item = it;
    stack.push(it);
    final OutputEvent event = new OutputEvent(this);
    for (OutputListener listener : config.listeners) {
      listener.itemStarted(event);
    }
    for (int i = 0; i < handlers.handlers.size(); i++) {
      final OutputHandler handler = handlers.handlers.get(i);
      final Object value = handlers.scopes.get(i) == scope ? handler.getValue(this, it) : null;
      if (value != null) {
        writer.startElement("data", NS);
        writer.writeAttribute("key", "d" + i);
        handler.writeValue(this, value);
        writer.endElement();
      }
    }
    stack.pop();
    item = null;
  }
}
