/*
 * The graph whose vertices a Heap orders, such as the conflict graph of label candidates.
 */
package app.graph;

public class Network extends Graph {
}
