/*
 * A session component type, one slot of SessionContext.
 */
package app.graph;

public interface tk {
}
