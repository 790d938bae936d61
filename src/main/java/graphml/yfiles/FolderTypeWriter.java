/*
 * Adds the attribute yfiles.foldertype="group" to a node's data element when the registered node
 * data provider reports isNormalNode as false for that node. Edges, graphs or a missing provider
 * produce no output.
 */
package graphml.yfiles;

import t.C.i.f.M;
import t.C.i.f.OutputEvent;
import t.C.i.f.OutputListenerAdapter;
import t.C.i.f.WriteContext;
import t.i.GraphNode;

/**
 * A writer for the folder state of a <code>Graph</code> data structure.
 */
class FolderTypeWriter extends OutputListenerAdapter {

  /**
   * Overridden to write group/fold information.
   */
  public void itemStarted(final OutputEvent wc) {
    final WriteContext gw = wc.getContext();

    // return if no node data provider is registered
    final M keyProvider = (M) gw.getService(
      GraphmlIOHandler.nodeDataClass == null ? (GraphmlIOHandler.nodeDataClass = GraphmlIOHandler.loadClass("t.C.i.f.M")) : GraphmlIOHandler.nodeDataClass);
    if (keyProvider == null) {
      return;
    }

    // With NodeDataProvider, isNormalNode is false exactly when isGroupNode(node) is true, so those
    // are the nodes tagged as groups.
    final Object dataItem = gw.getItem();
    if (dataItem instanceof GraphNode) { // write the group type only for nodes
      final GraphNode node = (GraphNode) dataItem;
      if (keyProvider.isNormalNode(gw, node) == false) {
        gw.getWriter().writeAttribute("yfiles.foldertype", "group");
      }
    }
  }
}
