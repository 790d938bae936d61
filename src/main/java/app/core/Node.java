/*
 * A node of a Graph; identity is the only thing it carries.
 */
package app.core;

public class Node
{
}
