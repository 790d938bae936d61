/*
 * A port of a node, handed between a graph-element factory and the edges it creates.
 */
package t.C.i;

public interface Port {
}
