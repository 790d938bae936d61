/*
 * A node realizer setting type, one slot of RealizerConfig.
 */
package app.graph;

public interface Ms {
}
