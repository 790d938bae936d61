/*
 * Recognizes key elements whose yfiles.type attribute is foldertype. Their data elements carry
 * nothing to apply: the folder state of a node arrives through the yfiles.foldertype attribute
 * of its node element, which FolderNodeCreator reads.
 */
package graphml.yfiles;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import t.C.i.t.InputConstants;
import t.C.i.t.ReadContext;
import t.C.i.t.InputHandler;

/**
 * Simple recognizer for a folder type key.
 */
public class FolderTypeChecker extends InputHandler
{
  public FolderTypeChecker()
  {
    super(InputConstants.NODE_SCOPE);
  }

  public boolean isFolderType(final Element ele) {
    return "foldertype".equals(ele.getAttribute("yfiles.type"));
  }

  protected Object parseData(final ReadContext hc, final Node xmlNode)
  {
    return null;
  }

  protected void storeValue(ReadContext hc, Object keyObject, Object o) {
    // nop
  }

  public void applyDefault(ReadContext hc) {
    // nop
  }
}
