/*
 * Write context and driver of GraphML output. write() collects the data handlers from the
 * registrars, declares one key per handler, then writes the graph: each node and edge element,
 * the output listeners' event for it, and one data element per handler of its scope. With a
 * hierarchy service (M) the top level holds the nodes without parent, and a node's children go
 * into a graph element nested in it. t(Object) hands an object to the registered object writers
 * (x) in order until one handles it.
 */
package t.C.i.f;

import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import t.C.i.tV;
import t.i.GraphNode;
import t.i.GraphEdge;
import t.i.Graph;

public class s {
  private static final String NS = "http://graphml.graphdrawing.org/xmlns";

  private final Graph graph;
  private final List<x> writers;
  private final F config;
  private final ArrayDeque<Object> stack = new ArrayDeque<>();
  private a writer;
  private Object item;

  public s(final Graph graph, final List<x> writers, final F config) {
    this.graph = graph;
    this.writers = writers;
    this.config = config;
  }

  /** Writes the value through the first object writer that handles it. */
  public void t(final Object value) throws y {
    final C event = new C(value, this);
    for (x w : writers) {
      w.t(event);
      if (event.handled) {
        return;
      }
    }
    throw new y("no writer for " + value, null);
  }

  /** Returns the service stored under the key, or null. */
  public Object t(final Class key) {
    return config.services.get(key);
  }

  /** Returns the XML writer. */
  public a t() {
    return writer;
  }

  /** Returns the graph being written. */
  public Graph i() {
    return graph;
  }

  /** Returns the item whose element is being written. */
  public Object i_5() {
    return item;
  }

  /** Returns the enclosing items, innermost first. */
  public Collection i_4() {
    return stack;
  }

  /** Writes the graph as a GraphML document to the stream. */
  public void write(final OutputStream out) throws y {
    final g handlers = new g();
    for (Q registrar : config.registrars) {
      registrar.t(handlers);
    }
    writer = new a();
    writer.t("graphml", NS);
    for (int i = 0; i < handlers.handlers.size(); i++) {
      writer.t("key", NS);
      writer.i("id", "d" + i);
      writer.i("for", handlers.scopes.get(i) == tV.W ? "edge" : "node");
      for (Object o : handlers.handlers.get(i).i()) {
        final t_2 attribute = (t_2) o;
        writer.i(attribute.namespaceUri, attribute.name, attribute.value);
      }
      writer.i_4();
    }
    writer.t("graph", NS);
    writer.i("id", "G");
    writer.i("edgedefault", "directed");
    stack.push(graph);
    final M hierarchy = (M) t(M.class);
    final Map<GraphNode, String> ids = new HashMap<>();
    for (GraphNode node : graph.nodes()) {
      if (hierarchy == null || hierarchy.t_6(this, node) == null) {
        writeNode(node, hierarchy, ids, handlers);
      }
    }
    int count = 0;
    for (GraphEdge edge : graph.edges()) {
      writer.t("edge", NS);
      writer.i("id", "e" + count++);
      writer.i("source", ids.get(edge.getSource()));
      writer.i("target", ids.get(edge.getTarget()));
      writeItem(edge, tV.W, handlers);
      writer.i_4();
    }
    stack.pop();
    writer.i_4();
    writer.i_4();
    writer.write(out);
  }

  /** Writes the node element with its data and, nested in it, the graph of its children. */
  private void writeNode(final GraphNode node, final M hierarchy, final Map<GraphNode, String> ids, final g handlers)
      throws y {
    ids.put(node, "n" + ids.size());
    writer.t("node", NS);
    writer.i("id", ids.get(node));
    writeItem(node, tV.N, handlers);
    final Collection<GraphNode> children = hierarchy == null ? null : hierarchy.t_5(this, node);
    if (children != null && !children.isEmpty()) {
      writer.t("graph", NS);
      writer.i("id", ids.get(node) + ":");
      stack.push(node);
      stack.push(graph);
      for (GraphNode child : children) {
        writeNode(child, hierarchy, ids, handlers);
      }
      stack.pop();
      stack.pop();
      writer.i_4();
    }
    writer.i_4();
  }

  /** Tells the listeners about the started item and writes its data. */
  private void writeItem(final Object it, final tV scope, final g handlers) throws y {
    item = it;
    stack.push(it);
    final Y event = new Y(this);
    for (U listener : config.listeners) {
      listener.S(event);
    }
    for (int i = 0; i < handlers.handlers.size(); i++) {
      final S handler = handlers.handlers.get(i);
      final Object value = handlers.scopes.get(i) == scope ? handler.t_10(this, it) : null;
      if (value != null) {
        writer.t("data", NS);
        writer.i("key", "d" + i);
        handler.t(this, value);
        writer.i_4();
      }
    }
    stack.pop();
    item = null;
  }
}
