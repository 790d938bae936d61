/*
 * Input-side hook that offers a FolderTypeChecker as the key for each data element the checker
 * recognizes as a folder-type entry.
 */
package graphml.yfiles;

import org.w3c.dom.Element;

import t.C.i.t.s;
import t.C.i.t.y;

class FolderTypeReader implements s {

  // reference to the outer handler...
  private final GraphmlIOHandler handler;

  FolderTypeReader(final GraphmlIOHandler handler) {
    this.handler = handler;
  }

  public void t(final y rc) {
    // check for special yFiles information for groups/folder states
    final FolderTypeChecker dataKey = new FolderTypeChecker();

    final Element xmlElement = rc.t();
    // Nothing is registered when rc.t_4() is true. A fresh checker is built on every call.
    if ((rc.t_4() == false) && (dataKey.isFolderType(xmlElement))) {
      // the reader is expected to know this key...
      rc.t(dataKey);
    }
  }

}
