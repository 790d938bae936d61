/*
 * A port a hop enters its vertex by; the stages only tell ports apart and check for null.
 */
package graph.layout.penalty;

/**
 * Vertex port.
 */
class Port {
}
