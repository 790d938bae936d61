/*
 * A possible port position for edge ends; entries only store it and print it.
 */
package layout;

/**
 * A possible port of an edge end.
 */
public class PortCandidate
{
}
