/*
 * Parser configuration filled by the read hooks of T: node-creation listeners (t_6() is the
 * registry) and input-handler providers.
 */
package t.C.i.t;

import java.util.ArrayList;
import java.util.List;

public class U {
  final List<C> listeners = new ArrayList<>();
  final List<s> providers = new ArrayList<>();

  /** Returns the listener registry, this configuration. */
  public U t_6() {
    return this;
  }

  /** Adds a node-creation listener. */
  public void t(final C listener) {
    listeners.add(listener);
  }

  /** Adds an input-handler provider. */
  public void t(final s provider) {
    providers.add(provider);
  }
}
