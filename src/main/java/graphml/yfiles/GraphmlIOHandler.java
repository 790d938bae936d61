/*
 * Configures the GraphML handler base for layout graphs. The constructor registers the default node
 * and edge serializers as both writers and readers, and each overridden configure and create
 * hook runs the superclass setup first and then adds this package's extras. On input these are a
 * folder-type node creator, an optional RealizerWrapper around the node creator, and readers for
 * folder-type and node-graphics data. On output they are a folder-type writer, a node data
 * provider stored under the class t.C.i.f.M, and two graphics registrars. The class objects cached
 * in the static fields are shared with FolderTypeWriter and FolderNodeCreator, which fill them
 * lazily through loadClass.
 */
package graphml.yfiles;

import t.C.i.GraphmlHandler;
import t.C.i.f.WriterConfiguration;
import t.C.i.f.M;
import t.C.i.f.HandlerRegistrar;
import t.C.i.f.OutputListener;
import t.C.i.t.NodeCreationListener;
import t.C.i.t.ElementFactory;
import t.C.i.t.ParserConfiguration;
import t.C.i.t.HandlerProvider;
import layout.RealizerGraph;
import t.i.Graph;

/**
 * A GraphML handler that reads and writes the folder/group state of nodes and
 * the node and edge geometry of layout graphs.
 */
public class GraphmlIOHandler extends GraphmlHandler
{
  /** Cached class object for {@code t.C.i.f.M}. */
  static Class nodeDataClass;

  /** Cached class object for {@code t.C.i.t.v}. */
  static Class folderNodeClass;

  /**
   * Shared flag; while it is non-zero, the element loops of this package stop
   * after their first pass.
   */
  public static int breakFlag;

  /**
   * Creates a GraphmlIOHandler and registers the default node and edge
   * serializers.
   */
  public GraphmlIOHandler() {
      // Each registration method creates its own DefaultNodeSerializer and DefaultEdgeSerializer,
      // so reading and writing never share serializer instances.
      registerWriters();
      registerReaders();
  }

  /**
   * Overridden to add the handler created by {@link #createNodeHandler}.
   */
  protected void configureInputListeners(final Graph data,
                   final ParserConfiguration rc) {
    // default setup
    super.configureInputListeners(data, rc);

    // The superclass setup runs first, so this handler is added to what rc.getListenerRegistry()
    // already holds. A null from an overriding createNodeHandler skips the registration.
    final NodeCreationListener nodeWriter = createNodeHandler(data, rc);
    if (nodeWriter != null) {
      // specific setup...
      rc.getListenerRegistry().addListener(nodeWriter);
    }
  }

  /**
   * Intended to be overridden in order to return the handler that reads the
   * folder type of nodes.
   */
  protected NodeCreationListener createNodeHandler(final Graph data,
                                final ParserConfiguration rc)
  {
    return new FolderNodeCreator();
  }

  /**
   * Overridden in order to add a realizer wrapper as outer layer.
   */
  protected ElementFactory createElementFactory(ParserConfiguration rc, Graph data) {
    // The wrapper is applied only when RealizerWrapper.isWrappable finds all three data providers
    // on the graph; otherwise the superclass result is returned unchanged.
    final ElementFactory serializer = super.createElementFactory(rc, data);
    if (RealizerWrapper.isWrappable(data)) {
      // specific handling...
      return new RealizerWrapper(serializer);
    }

    return serializer;
  }

  /**
   * Overridden to add the node graphics reader and the folder type reader
   * if the data structure is a layout graph.
   */
  protected void configureInputHandlers(Graph data, ParserConfiguration rc) {
    super.configureInputHandlers(data, rc);

    // specific handling...
    if (data instanceof RealizerGraph) {
      // Both readers are added only when the data is a RealizerGraph; any other graph type gets
      // only the superclass readers.
      rc.addProvider(createNodeGraphicsReader());
      rc.addProvider(createFolderReader());
    }
  }

  // readers
  /**
   * Creates the special Reader for GraphML Folder definitions: 
   * @see #createNodeGraphicsReader() 
   */
  protected HandlerProvider createFolderReader() {
    return new FolderTypeReader(this);
  }

  /** 
   * Intended to be overridden in order to initialize an instance
   * of {@link HandlerProvider} which handles the nodegraphics data elements.
   * @see #createFolderReader()
   */
  protected HandlerProvider createNodeGraphicsReader() {
    return new NodeGraphicsReader(this);
  }

  /**
   * Registers a node serializer and an edge serializer by default.
   */
  private void registerReaders()
  {
    super.addReader(new DefaultNodeSerializer());
    super.addReader(new DefaultEdgeSerializer());
  }

  /** {@inheritDoc} */
  protected void configureOutputListeners(final Graph data,
                   final WriterConfiguration wc) {
    super.configureOutputListeners(data, wc);

    // As on the reader side, a null writer from an overriding createNodeWriter means nothing is
    // added to wc.getListenerRegistry().
    final OutputListener nodeWriter = createNodeWriter(data, wc);
    if (nodeWriter != null) {
      wc.getListenerRegistry().addListener(nodeWriter);
    }
  }

  /**
   * Creates a writer of the GraphML folder state of the given graph data
   * structure.
   */
  protected OutputListener createNodeWriter(final Graph data,
                                       final WriterConfiguration wc)
  {
    return new FolderTypeWriter();
  }

  /**
   * Overridden in order to register a {@link t.C.i.f.M}.
   */
  protected void configureOutputServices(Graph data, WriterConfiguration wc) {
    super.configureOutputServices(data, wc);

    // createProvider returns null when Grouping.isGrouped rejects the graph; then nothing is stored
    // and FolderTypeWriter writes nothing. The class object for t.C.i.f.M is loaded on first use
    // and cached in nodeDataClass, and FolderTypeWriter looks the provider up under that same key.
    final M keyProvider = createNodeDataProvider(data, wc);
    if (keyProvider != null) {
      wc.setService(nodeDataClass == null ? (nodeDataClass = loadClass("t.C.i.f.M")) : nodeDataClass, keyProvider);
    }
  }

  /**
   * Intended to be overridden in order to initialize a key provider for graph
   * data structure.
   */
  protected M createNodeDataProvider(Graph data, WriterConfiguration wc) {
    return NodeDataProvider.createProvider(data);
  }

  /**
   * Overridden to add the special writers if the graph data structure is able to.
   */
  protected void configureOutputHandlers(Graph data, WriterConfiguration wc) {
    super.configureOutputHandlers(data, wc);

    // specific handling...
    if (data instanceof RealizerGraph) {
      // Registration is limited to layout graphs because both graphics serializers cast
      // gw.getGraph() to RealizerGraph when they fetch realizers.
      wc.addRegistrar(createNodeGraphicsWriter());
      wc.addRegistrar(createEdgeGraphicsWriter());
    }
  }

  /** Intended to be overridden in order to instantiate the registrar of the
   * node graphics serializer.
   */
  protected HandlerRegistrar createNodeGraphicsWriter() {
    return new NodeGraphicsRegistrar(this);
  }

  /** Intended to be overridden in order to instantiate the second graphics
   * writer registrar.
   */
  protected HandlerRegistrar createEdgeGraphicsWriter() {
    return new EdgeGraphicsRegistrar(this);
  }

  /**
   * Registers the default node and edge serializers as writers.
   */
  private void registerWriters()
  {
    super.addWriter(new DefaultNodeSerializer());
    super.addWriter(new DefaultEdgeSerializer());
  }

  /**
   * Loads the class with the given name.
   */
  static Class loadClass(String classname) {
    try {
      // A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so callers that
      // cache the result never handle a checked exception.
      return Class.forName(classname);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
