/*
 * Registers output handlers with their key scope when a document is written.
 */
package t.C.i.f;

public interface HandlerRegistrar {
  void register(HandlerRegistry ctx);
}
