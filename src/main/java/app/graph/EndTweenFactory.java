/*
 * Makes edge-end models that move the end's offset from one point to another as they are
 * interpolated.
 */
package app.graph;

import app.geom.Coordinate;

class EndTweenFactory
{
    /**
     * The argument is not used: every tween made here is independent.
     */
    EndTweenFactory(Object unused)
    {
    }

    EndModel create(Coordinate from, Coordinate to)
    {
        return new EndTween(from, to);
    }

    private static final class EndTween extends OffsetEndModel implements Tween
    {
        private final Coordinate from, to;

        EndTween(Coordinate from, Coordinate to)
        {
            super(from.getX(), from.getY());
            this.from = from;
            this.to = to;
        }

        public void interpolate(double startWeight, double endWeight)
        {
            setOffset(startWeight * from.getX() + endWeight * to.getX(),
                      startWeight * from.getY() + endWeight * to.getY());
        }
    }
}
