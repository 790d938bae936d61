/*
 * Handler of one key's data elements on input, for the items of its kind (scope). t_9 parses a
 * data element and t(ctx, item, value) stores the result. With i(true) the key has a default:
 * t(ctx) is called for each item of the kind without a data element of this key.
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

  /** Parses a data element of the item t_5() of the context. */
  protected abstract Object parseData(ReadContext ctx, Node dataElement) throws ReadException;

  /** Stores the parsed value for the item. */
  protected abstract void storeValue(ReadContext ctx, Object item, Object value);

  /** Applies the default to the item t_5() of the context, which has no data of this key. */
  protected abstract void applyDefault(ReadContext ctx);
}
