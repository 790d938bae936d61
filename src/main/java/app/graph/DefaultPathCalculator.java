/*
 * The default path calculator component of a session.
 */
package app.graph;

public class DefaultPathCalculator implements tk {
}
