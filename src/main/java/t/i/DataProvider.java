/*
 * A data provider: answers the value stored for a graph item (node, edge or graph).
 */
package t.i;

public interface DataProvider {
  /** Returns the value for the item, or null. */
  Object get(Object item);
}
