/*
 * Handler of one key's data elements on input, for the items of its kind (scope). parseData parses
 * a data element and storeValue stores the result. With setHasDefault(true) the key has a default:
 * applyDefault is called for each item of the kind without a data element of this key.
 */
package t.C.i.t;

import org.w3c.dom.Node;

import t.C.i.KeyScope;

public abstract class InputHandler {
  final KeyScope kind;
  boolean hasDefault;

  protected InputHandler(final KeyScope kind) {
    this.kind = kind;
  }

  /** Sets whether the key has a default for items without data. */
  public void setHasDefault(final boolean hasDefault) {
    this.hasDefault = hasDefault;
  }

  /** Parses a data element of the context's item. */
  protected abstract Object parseData(ReadContext ctx, Node dataElement) throws ReadException;

  /** Stores the parsed value for the item. */
  protected abstract void storeValue(ReadContext ctx, Object item, Object value);

  /** Applies the default to the context's item, which has no data of this key. */
  protected abstract void applyDefault(ReadContext ctx);
}
