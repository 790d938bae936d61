/*
 * The default bend handler component of a session.
 */
package app.graph;

public class DefaultBendHandler implements kq {
}
