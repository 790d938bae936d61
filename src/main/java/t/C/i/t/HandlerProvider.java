/*
 * Input-handler provider: asked once per key element, it may set the handler of that key.
 */
package t.C.i.t;

public interface HandlerProvider {
  void provideHandler(KeyQuery query);
}
