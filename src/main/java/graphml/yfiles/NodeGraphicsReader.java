/*
 * Input-side hook that offers a new NodeGraphicsChecker as the key for each data element the
 * checker recognizes as node graphics.
 */
package graphml.yfiles;

import org.w3c.dom.Element;

import t.C.i.t.HandlerProvider;
import t.C.i.t.KeyQuery;

class NodeGraphicsReader implements HandlerProvider {

  // reference to the outer handler...
  private final GraphmlIOHandler handler;

  NodeGraphicsReader(final GraphmlIOHandler handler) {
    this.handler = handler;
  }

  public void provideHandler(final KeyQuery rc) {
    // check for special yFiles information on node geometries
    final Element xmlElement = rc.getKeyElement();
    final NodeGraphicsChecker dataKey = new NodeGraphicsChecker();

    // Registration is skipped when rc.hasHandler() is true. A fresh checker is built on every call.
    if ((rc.hasHandler() == false) && (dataKey.isNodeGraphics(xmlElement))) {
      // the reader is expected to know this key...
      rc.setHandler(dataKey);
    }
  }

}
