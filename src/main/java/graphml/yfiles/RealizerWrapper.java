/*
 * Decorates a node, edge and port creator. Edge and port creation pass straight to the delegate.
 * Node creation lets the delegate build the node and then, when the context holds creation
 * properties (t.C.i.t.v), records up to three facts in the graph's data providers, each looked up
 * by a GroupingKeys key. The node's key goes to NODE_ID, a group mark to GROUP_NODE, and a link to
 * the parent's key to PARENT_NODE_ID. The nodeKeys map carries keys between calls: a parent
 * created earlier through this wrapper yields its key, while any other parent yields null.
 */
package graphml.yfiles;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import t.C.i.t.ElementFactory;
import t.C.i.t.ReadContext;
import t.C.i.t.v;
import t.C.i.Port;
import layout.C.GroupingKeys;
import t.i.GraphNode;
import t.i.GraphEdge;
import t.i.Graph;
import t.i.DataAcceptor;
import t.i.DataProvider;

/**
 * A wrapper around a node creator that stores the node key, the group state
 * and the parent of each created node in the data providers of the graph.
 */
public class RealizerWrapper implements ElementFactory {

  private final ElementFactory delegate;

  /**
   * Maps each created node to the key returned by createNodeKey. It grows with every wrapped node
   * creation and is never cleared here.
   */
  private final Map nodeKeys;

  public RealizerWrapper(final ElementFactory delegate)
  {
    this.delegate = delegate;
    this.nodeKeys = new HashMap();
  }

  public ElementFactory getDelegate()
  {
    return delegate;
  }

  /**
   * {@inheritDoc}
   */
  public GraphNode createNode(final ReadContext hc) {

    final GraphNode node = getDelegate().createNode(hc);

    // add data from special node container to node
    final v properties =
        (v)hc.getProperty(folderNodeClass == null ? (folderNodeClass = loadClass("t.C.i.t.v")) : folderNodeClass);
    if (properties != null) {
      final Graph graph = hc.getGraph();
      
      setRealizerData(graph, node, registerNodeKey(node));

      // Only the group flag is stored here; a node marked as a folder gets no entry in GROUP_NODE.
      if (properties.isTrue("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE")) {
        markGroupNode(graph, node, true);
      }
      GraphNode parent = getParentKey(hc);
      if (parent != null) {
        linkParent(graph, node, parent);
      }
    }
    return node;
  }

  /**
   * {@inheritDoc}
   */
  public GraphEdge createEdge(ReadContext hc,
             GraphNode source,
             Port sourcePort,
             GraphNode target,
             Port targetPort) {
    return getDelegate().createEdge(hc, source, sourcePort, target, targetPort);
  }

  /**
   * {@inheritDoc}
   */
  public Port createPort(ReadContext hc,
              GraphNode node) {
    return getDelegate().createPort(hc, node);
  }

  /**
   * Returns the second key of the context if the context holds more than two
   * keys, else <code>null</code>.
   */
  protected GraphNode getParentKey(ReadContext hc) {
    final Collection keys = hc.getEnclosingItems();

    // Example: for context keys [a, b, c] the size is 3, so b is returned; with two or fewer keys
    // the result is null.
    if (keys.size() > 2) {
      final Iterator iter = keys.iterator();
      iter.next();
      return (GraphNode) iter.next();
    } else {
      return null;
    }
  }

  /**
   * Returns the key for the specified node.
   * @see #registerNodeKey(GraphNode) 
   */
  protected Object createNodeKey(GraphNode node) {
    // Subclasses may return a different key. The default uses the node itself, so NODE_ID and the
    // PARENT_NODE_ID links store node objects.
    return node;
  }

  private Object registerNodeKey(GraphNode node) {
    final Object nodeKey = createNodeKey(node);
    nodeKeys.put(node, nodeKey);
    return nodeKey;
  }

  private Object getNodeKey(GraphNode node) {
    return nodeKeys.get(node);
  }

  private void linkParent(Graph graphItem,
                         GraphNode child,
                         GraphNode parent) {
    DataProvider supp =
        graphItem.getDataProvider(GroupingKeys.PARENT_NODE_ID);
    // A provider that is not a DataAcceptor is skipped without error, as in the two methods below.
    if (supp instanceof DataAcceptor) {
      ((DataAcceptor) supp).set(child, getNodeKey(parent));
    }
  }

  private static void markGroupNode(Graph graphItem,
                                   GraphNode child,
                                   boolean isGroup) {
    DataProvider supp =
        graphItem.getDataProvider(GroupingKeys.GROUP_NODE);
    if (supp instanceof DataAcceptor) {
      ((DataAcceptor) supp).set(child, isGroup);
    }
  }

  private static void setRealizerData(Graph graphItem,
                                     GraphNode child,
                                     Object data) {
    DataProvider supp =
        graphItem.getDataProvider(GroupingKeys.NODE_ID);
    if (supp instanceof DataAcceptor) {
      ((DataAcceptor) supp).set(child, data);
    }
  }

  ///////////////////////////////////////////////////////
  // class internals
  ///////////////////////////////////////////////////////

  /**
   * Returns whether the given graph provides all three data providers used
   * by this wrapper.
   */
  static boolean isWrappable(final Graph graphItem) {
    // All three providers must exist; GraphmlIOHandler wraps the node creator only when this
    // returns true.
    return (graphItem.getDataProvider(GroupingKeys.NODE_ID) != null)
        && (graphItem.getDataProvider(GroupingKeys.PARENT_NODE_ID)
        != null)
        && (graphItem.getDataProvider(GroupingKeys.GROUP_NODE)
        != null);
  }

  ///////////////////////////////////////////////////////
  // class loading
  ///////////////////////////////////////////////////////
  /** Cached class object for {@link v}. */
  static Class folderNodeClass;

  static Class loadClass(String classname) {
    try {
      // A missing class becomes a NoClassDefFoundError.
      return Class.forName(classname);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
