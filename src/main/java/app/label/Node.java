/*
 * A node label.
 */
package app.label;

public class Node implements Element {
}
