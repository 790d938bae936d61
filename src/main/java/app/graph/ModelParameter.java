/*
 * Label layout type named by LabelLayoutFactory.
 */
package app.graph;

public interface ModelParameter {
}
