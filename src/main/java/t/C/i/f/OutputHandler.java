/*
 * Handler of one GraphML key on output. The writer declares a key with the attributes
 * getKeyAttributes returns and, for each item of the key's scope with a non-null getValue, writes
 * a data element whose content writeValue writes.
 */
package t.C.i.f;

import java.util.ArrayList;
import java.util.Collection;

public abstract class OutputHandler {
  /** Returns a new collection of the key's extra attributes (KeyAttribute); none here. */
  public Collection getKeyAttributes() {
    return new ArrayList();
  }

  /** Writes the value inside the data element. */
  protected abstract void writeValue(WriteContext ctx, Object value) throws WriteException;

  /** Returns the value of the item, or null for no data element. */
  protected abstract Object getValue(WriteContext ctx, Object item);
}
