/*
 * Handler of one GraphML key on output. The writer declares a key with the attributes i() returns
 * and, for each item of the key's scope with a non-null value t_10, writes a data element whose
 * content t(ctx, value) writes.
 */
package t.C.i.f;

import java.util.ArrayList;
import java.util.Collection;

public abstract class OutputHandler {
  /** Returns a new collection of the key's extra attributes (t_2); none here. */
  public Collection getKeyAttributes() {
    return new ArrayList();
  }

  /** Writes the value inside the data element. */
  protected abstract void writeValue(WriteContext ctx, Object value) throws WriteException;

  /** Returns the value of the item, or null for no data element. */
  protected abstract Object getValue(WriteContext ctx, Object item);
}
