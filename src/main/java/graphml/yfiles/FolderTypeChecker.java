/*
 * Recognizes key elements whose yfiles.type attribute is foldertype. Their data elements carry
 * nothing to apply: the folder state of a node arrives through the yfiles.foldertype attribute
 * of its node element, which FolderNodeCreator reads.
 */
package graphml.yfiles;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import t.C.i.t.P;
import t.C.i.t.k;
import t.C.i.t.t_2;

/**
 * Simple recognizer for a folder type key.
 */
public class FolderTypeChecker extends t_2
{
  public FolderTypeChecker()
  {
    super(P.k);
  }

  public boolean isFolderType(final Element ele) {
    return "foldertype".equals(ele.getAttribute("yfiles.type"));
  }

  protected Object t_9(final k hc, final Node xmlNode)
  {
    return null;
  }

  protected void t(k hc, Object keyObject, Object o) {
    // nop
  }

  public void t(k hc) {
    // nop
  }
}
