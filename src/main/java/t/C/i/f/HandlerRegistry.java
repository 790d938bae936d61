/*
 * Collects the output handlers the registrars register, each with its key scope.
 */
package t.C.i.f;

import java.util.ArrayList;
import java.util.List;

import t.C.i.KeyScope;

public class HandlerRegistry {
  final List<OutputHandler> handlers = new ArrayList<>();
  final List<KeyScope> scopes = new ArrayList<>();

  HandlerRegistry() {
  }

  /** Registers a handler for the items of the scope. */
  public void add(final OutputHandler handler, final KeyScope scope) {
    handlers.add(handler);
    scopes.add(scope);
  }
}
