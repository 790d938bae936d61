/*
 * Adds the attribute yfiles.foldertype="group" to a node's data element when the registered node
 * data provider reports t_4 as false for that node. Edges, graphs or a missing provider produce no
 * output.
 */
package graphml.yfiles;

import t.C.i.f.M;
import t.C.i.f.Y;
import t.C.i.f.n;
import t.C.i.f.s;
import t.i.GraphNode;

/**
 * A writer for the folder state of an <code>n</code> data structure.
 */
class FolderTypeWriter extends n {

  /**
   * Overridden to write group/fold information.
   */
  public void S(final Y wc) {
    final s gw = wc.t();

    // return if no node data provider is registered
    final M keyProvider = (M) gw.t(
      GraphmlIOHandler.nodeDataClass == null ? (GraphmlIOHandler.nodeDataClass = GraphmlIOHandler.loadClass("t.C.i.f.M")) : GraphmlIOHandler.nodeDataClass);
    if (keyProvider == null) {
      return;
    }

    // With NodeDataProvider, t_4 is false exactly when S.i_4(node) is true, so those are the nodes
    // tagged as groups.
    final Object dataItem = gw.i_5();
    if (dataItem instanceof GraphNode) { // write the group type only for nodes
      final GraphNode node = (GraphNode) dataItem;
      if (keyProvider.t_4(gw, node) == false) {
        gw.t().i("yfiles.foldertype", "group");
      }
    }
  }
}
