/*
 * The GraphML handler base. It keeps the registered object writers (x) and XML-fragment readers
 * (V), and its entry points write a graph to a stream and read a stream into a graph. Each run
 * builds a fresh configuration and passes it to the setup hooks, which subclasses override and
 * super-call: C, f and i on output; B, f and t (the graph-element factory) on input. The input
 * setup adds a reader of "edgegraphics" keys that asks the readers for an edge path (layout.id).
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
import t.C.i.t.N;
import t.C.i.t.U;
import t.C.i.t.V;
import t.C.i.t.h;
import t.C.i.t.k;
import t.C.i.t.t_2;
import t.i.GraphNode;
import t.i.GraphEdge;
import t.i.Graph;
import t.C.i.f.WriteContext;
import t.C.i.f.WriteException;

public class T {
  private final List<ObjectWriter> writers = new ArrayList<>();
  private final List<V> readers = new ArrayList<>();

  /** Writes the graph as GraphML to the stream. */
  public void write(final Graph graph, final OutputStream out) throws WriteException {
    final WriterConfiguration wc = new WriterConfiguration();
    C(graph, wc);
    f(graph, wc);
    i(graph, wc);
    new WriteContext(graph, writers, wc).write(out);
  }

  /** Reads GraphML from the stream into the graph. */
  public void read(final Graph graph, final InputStream in) throws h {
    final U rc = new U();
    B(graph, rc);
    f(graph, rc);
    new k(graph, readers).read(in, rc, t(rc, graph));
  }

  /** Registers a reader of XML fragments. */
  public void t(final V deserializer) {
    readers.add(deserializer);
  }

  /** Registers a writer of objects. */
  public void i(final ObjectWriter serializer) {
    writers.add(serializer);
  }

  /** Input setup of node-creation listeners; none of its own. */
  protected void B(final Graph graph, final U parser) {
  }

  /** Returns the factory that creates nodes and edges in the graph. */
  protected N t(final U parser, final Graph graph) {
    return new N() {
      public GraphNode t(final k ctx) {
        return graph.createNode();
      }

      public GraphEdge t(final k ctx, final GraphNode source, final ty sourcePort, final GraphNode target,
                 final ty targetPort) {
        return graph.createEdge(source, target);
      }

      public ty t(final k ctx, final GraphNode node) {
        // the graphs have no ports
        return null;
      }
    };
  }

  /** Input setup of key handlers: adds the edge-graphics reader. */
  protected void f(final Graph graph, final U parser) {
    parser.t((t.C.i.t.s) query -> {
      if (!query.t_4() && "edgegraphics".equals(query.t().getAttribute("yfiles.type"))) {
        query.t(new EdgeGraphics());
      }
    });
  }

  /** Output setup of listeners; none of its own. */
  protected void C(final Graph graph, final WriterConfiguration writer) {
  }

  /** Output setup of services; none of its own. */
  protected void f(final Graph graph, final WriterConfiguration writer) {
  }

  /** Output setup of data-handler registrars; none of its own. */
  protected void i(final Graph graph, final WriterConfiguration writer) {
  }

  /** Reads the first element child of an edge's data element as its path (filled in place). */
  private static final class EdgeGraphics extends t_2 {
    EdgeGraphics() {
      super(tV.W);
    }

    protected Object t_9(final k ctx, final Node data) throws h {
      for (Node child = data.getFirstChild(); child != null; child = child.getNextSibling()) {
        if (child.getNodeType() == Node.ELEMENT_NODE) {
          return ctx.t(ctx, child, id.class);
        }
      }
      return null;
    }

    protected void t(final k ctx, final Object item, final Object value) {
    }

    protected void t(final k ctx) {
    }
  }
}
