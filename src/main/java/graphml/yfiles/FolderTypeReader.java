/*
 * Input-side hook that offers a FolderTypeChecker as the key for each data element the checker
 * recognizes as a folder-type entry.
 */
package graphml.yfiles;

import org.w3c.dom.Element;

import t.C.i.t.HandlerProvider;
import t.C.i.t.KeyQuery;

class FolderTypeReader implements HandlerProvider {

  // reference to the outer handler...
  private final GraphmlIOHandler handler;

  FolderTypeReader(final GraphmlIOHandler handler) {
    this.handler = handler;
  }

  public void provideHandler(final KeyQuery rc) {
    // check for special yFiles information for groups/folder states
    final FolderTypeChecker dataKey = new FolderTypeChecker();

    final Element xmlElement = rc.getKeyElement();
    // Nothing is registered when rc.hasHandler() is true. A fresh checker is built on every call.
    if ((rc.hasHandler() == false) && (dataKey.isFolderType(xmlElement))) {
      // the reader is expected to know this key...
      rc.setHandler(dataKey);
    }
  }

}
