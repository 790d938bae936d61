/*
 * A node of a Graph. Nodes carry no data of their own; graphs and data maps key by identity.
 */
package t.i;

public class GraphNode {
}
