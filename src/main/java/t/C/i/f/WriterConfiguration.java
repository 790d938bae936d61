/*
 * Writer configuration filled by the output hooks of GraphmlHandler: output listeners (this
 * configuration is their registry), services by class key, and output-handler registrars.
 */
package t.C.i.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriterConfiguration {
  final List<OutputListener> listeners = new ArrayList<>();
  final Map<Class, Object> services = new HashMap<>();
  final List<HandlerRegistrar> registrars = new ArrayList<>();

  /** Returns the listener registry, this configuration. */
  public WriterConfiguration getListenerRegistry() {
    return this;
  }

  /** Adds an output listener. */
  public void addListener(final OutputListener listener) {
    listeners.add(listener);
  }

  /** Stores a service found through WriteContext.getService. */
  public void setService(final Class key, final Object service) {
    services.put(key, service);
  }

  /** Adds a data-handler registrar. */
  public void addRegistrar(final HandlerRegistrar registrar) {
    registrars.add(registrar);
  }
}
