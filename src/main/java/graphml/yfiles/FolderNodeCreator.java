/*
 * During input, marks a node's creation properties as folder or group according to its
 * yfiles.foldertype attribute. It works through the creation properties (t.C.i.t.v) the context
 * holds, and does nothing without one.
 */
package graphml.yfiles;

import t.C.i.t.NodeCreationAdapter;
import t.C.i.t.NodeCreationEvent;
import t.C.i.t.v;

class FolderNodeCreator extends NodeCreationAdapter {

  public void nodeCreating(final NodeCreationEvent rc) {
    final v node =
        (v)rc.getContext()
            .getProperty(GraphmlIOHandler.folderNodeClass == null ? (GraphmlIOHandler.folderNodeClass = GraphmlIOHandler.loadClass("t.C.i.t.v")) : GraphmlIOHandler.folderNodeClass);
    if (node != null) {
      final String type = rc.getElement()
          .getAttribute("yfiles.foldertype");
      // A missing attribute or any other value leaves the properties unchanged. The two values are
      // distinct, so a node never receives both marks.
      if ("folder".equals(type)) {
        node.put("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE",
                                        Boolean.TRUE);
        if (GraphmlIOHandler.breakFlag == 0) {
          return;
        }
      }
      if ("group".equals(type)) {
        node.put("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE",
                                        Boolean.TRUE);
      }
    }
  }
}
