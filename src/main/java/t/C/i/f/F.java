/*
 * Writer configuration filled by the write hooks of T: output listeners (t_7() is the registry),
 * services by class key, and data-handler registrars.
 */
package t.C.i.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class F {
  final List<U> listeners = new ArrayList<>();
  final Map<Class, Object> services = new HashMap<>();
  final List<Q> registrars = new ArrayList<>();

  /** Returns the listener registry, this configuration. */
  public F t_7() {
    return this;
  }

  /** Adds an output listener. */
  public void t(final U listener) {
    listeners.add(listener);
  }

  /** Stores a service found through s.t(Class). */
  public void t(final Class key, final Object service) {
    services.put(key, service);
  }

  /** Adds a data-handler registrar. */
  public void i(final Q registrar) {
    registrars.add(registrar);
  }
}
