/*
 * A value blended between two states: current = startWeight * from + endWeight * to.
 */
package app.graph;

public interface Tween
{
    void interpolate(double startWeight, double endWeight);
}
