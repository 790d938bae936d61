/*
 * A node of a graph n. Nodes carry no data of their own; graphs and data maps key by identity.
 */
package t.i;

public class GraphNode {
}
