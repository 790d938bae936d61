/*
 * Output listener, told about each graph item right after its start tag is written, while
 * attributes may still be added to it.
 */
package t.C.i.f;

public interface OutputListener {
  void itemStarted(OutputEvent event);
}
