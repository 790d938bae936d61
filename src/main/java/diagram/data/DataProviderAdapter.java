/*
 * A base for DataProviders that answer only some kinds of values: subclasses override the getters
 * they support; get() throws UnsupportedOperationException, and so does getBool() through it.
 */
package diagram.data;

import diagram.base.DataProvider;

/**
 * A DataProvider whose getters are unsupported until overridden.
 */
public class DataProviderAdapter implements DataProvider {
  public Object get(Object key) {
    throw new UnsupportedOperationException();
  }
}
