/*
 * A port parameter that moves from one location to another; PathTweenModel places the port at
 * its current location.
 */
package app.graph;

import app.geom.Location;

class LocationTween implements Tween
{
    private final Location from, to;
    private Location current;

    LocationTween(Location from, Location to)
    {
        this.from = from;
        this.to = to;
        this.current = from;
    }

    public void interpolate(double startWeight, double endWeight)
    {
        current = new Location(startWeight * from.getX() + endWeight * to.getX(),
                               startWeight * from.getY() + endWeight * to.getY());
    }

    Location getLocation()
    {
        return current;
    }
}
