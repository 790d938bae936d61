/*
 * Parser configuration filled by the input hooks of GraphmlHandler: node-creation listeners (this
 * configuration is their registry) and input-handler providers.
 */
package t.C.i.t;

import java.util.ArrayList;
import java.util.List;

public class ParserConfiguration {
  final List<NodeCreationListener> listeners = new ArrayList<>();
  final List<HandlerProvider> providers = new ArrayList<>();

  /** Returns the listener registry, this configuration. */
  public ParserConfiguration getListenerRegistry() {
    return this;
  }

  /** Adds a node-creation listener. */
  public void addListener(final NodeCreationListener listener) {
    listeners.add(listener);
  }

  /** Adds an input-handler provider. */
  public void addProvider(final HandlerProvider provider) {
    providers.add(provider);
  }
}
