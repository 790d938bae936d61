/*
 * A label whose candidates are placed: an edge label (LabelElement) or a node label (Node).
 */
package app.label;

public interface Element {
}
