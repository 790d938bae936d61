/*
 * The GraphML handler base. It keeps the registered object writers and XML-fragment readers, and
 * its entry points write a graph to a stream and read a stream into a graph. Each run builds a
 * fresh configuration and passes it to the configure and create hooks, which subclasses override
 * and super-call. The input setup adds a reader of "edgegraphics" keys that asks the readers for an edge path (layout.id).
 */
package t.C.i;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import layout.id;
import t.C.i.f.WriterConfiguration;
import t.C.i.f.ObjectWriter;
import t.C.i.f.WriteContext;
import t.C.i.f.WriteException;
import t.C.i.t.ElementFactory;
import t.C.i.t.ParserConfiguration;
import t.C.i.t.FragmentReader;
import t.C.i.t.ReadException;
import t.C.i.t.ReadContext;
import t.C.i.t.InputHandler;
import t.i.GraphNode;
import t.i.GraphEdge;
import t.i.Graph;

public class GraphmlHandler {
  private final List<ObjectWriter> writers = new ArrayList<>();
  private final List<FragmentReader> readers = new ArrayList<>();

  /** Writes the graph as GraphML to the stream. */
  public void write(final Graph graph, final OutputStream out) throws WriteException {
    final WriterConfiguration wc = new WriterConfiguration();
    configureOutputListeners(graph, wc);
    configureOutputServices(graph, wc);
    configureOutputHandlers(graph, wc);
    new WriteContext(graph, writers, wc).write(out);
  }

  /** Reads GraphML from the stream into the graph. */
  public void read(final Graph graph, final InputStream in) throws ReadException {
    final ParserConfiguration rc = new ParserConfiguration();
    configureInputListeners(graph, rc);
    configureInputHandlers(graph, rc);
    new ReadContext(graph, readers).read(in, rc, createElementFactory(rc, graph));
  }

  /** Registers a reader of XML fragments. */
  public void addReader(final FragmentReader deserializer) {
    readers.add(deserializer);
  }

  /** Registers a writer of objects. */
  public void addWriter(final ObjectWriter serializer) {
    writers.add(serializer);
  }

  /** Input setup of node-creation listeners; none of its own. */
  protected void configureInputListeners(final Graph graph, final ParserConfiguration parser) {
  }

  /** Returns the factory that creates nodes and edges in the graph. */
  protected ElementFactory createElementFactory(final ParserConfiguration parser, final Graph graph) {
    return new ElementFactory() {
      public GraphNode createNode(final ReadContext ctx) {
        return graph.createNode();
      }

      public GraphEdge createEdge(final ReadContext ctx, final GraphNode source, final Port sourcePort, final GraphNode target,
                 final Port targetPort) {
        return graph.createEdge(source, target);
      }

      public Port createPort(final ReadContext ctx, final GraphNode node) {
        // the graphs have no ports
        return null;
      }
    };
  }

  /** Input setup of key handlers: adds the edge-graphics reader. */
  protected void configureInputHandlers(final Graph graph, final ParserConfiguration parser) {
    parser.addProvider(query -> {
      if (!query.hasHandler() && "edgegraphics".equals(query.getKeyElement().getAttribute("yfiles.type"))) {
        query.setHandler(new EdgeGraphics());
      }
    });
  }

  /** Output setup of listeners; none of its own. */
  protected void configureOutputListeners(final Graph graph, final WriterConfiguration writer) {
  }

  /** Output setup of services; none of its own. */
  protected void configureOutputServices(final Graph graph, final WriterConfiguration writer) {
  }

  /** Output setup of data-handler registrars; none of its own. */
  protected void configureOutputHandlers(final Graph graph, final WriterConfiguration writer) {
  }

  /** Reads the first element child of an edge's data element as its path (filled in place). */
  private static final class EdgeGraphics extends InputHandler {
    EdgeGraphics() {
      super(KeyScope.W);
    }

    protected Object parseData(final ReadContext ctx, final Node data) throws ReadException {
      for (Node child = data.getFirstChild(); child != null; child = child.getNextSibling()) {
        if (child.getNodeType() == Node.ELEMENT_NODE) {
          return ctx.readObject(ctx, child, id.class);
        }
      }
      return null;
    }

    protected void storeValue(final ReadContext ctx, final Object item, final Object value) {
    }

    protected void applyDefault(final ReadContext ctx) {
    }
  }
}
