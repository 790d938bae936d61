/*
 * A node realizer setting type, one slot of RealizerConfig.
 */
package t.o.t;

public interface R {
}
