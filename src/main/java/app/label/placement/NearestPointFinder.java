/*
 * Projects a point onto every segment of a path in turn and clamps each projection to its segment.
 * It keeps the closest result together with where that result lies along the segment and along the
 * whole path.
 */
package app.label.placement;

import diagram.geom.LineSegment;
import diagram.geom.Lines;
import diagram.geom.Path;
import diagram.geom.Point;
import diagram.geom.SegmentCursor;
import diagram.geom.Vector2D;

/**
 * Finds the point of a path that is nearest to a given point.
 */
class NearestPointFinder {

    private NearestPointFinder() {}

    /**
     * Returns {x, y, distance, segment index, ratio on the segment, ratio on the whole path} of the
     * nearest path point, or null if the path has no segments.
     */
    static double[] findNearestOnPath(Path path, Point ptn) {
        double[] results = new double[6];
        
        double pathLength = 0.0;

        SegmentCursor vIterator =
            path.segments();
        if(!vIterator.hasCurrent()) {
            return null;
        }
        
        // The path's first point seeds the result. A later point replaces it only when strictly
        // closer, so ties keep the earlier segment.
        Point first = vIterator.segment().getStart();
        double minDistance = Point.distance(ptn.getX(),
                                ptn.getY(),
                                first.getX(),
                                first.getY());
        results [0] = first.getX();
        results [1] = first.getY();
        results [2] = minDistance;
        results [3] = 0;
        results [4] = 0;
        results [5] = 0;
        
        int index = 0;
        double lengthBefore = 0.0;
        while(vIterator.hasCurrent()) {
            LineSegment segment = vIterator.segment();
            Point start = segment.getStart();
            Point end = segment.getEnd();
            Vector2D direction = new Vector2D(end, start);
            double segmentLength = direction.length();
            pathLength += segmentLength;
            direction.normalize();
            // foot of the perpendicular from ptn onto the segment's line
            Point foot = Lines.intersect(start, direction, ptn, Vector2D.orthogonal(direction));
            Vector2D toFoot = new Vector2D(foot, start);
            double segmentProjection = Vector2D.scalarProduct(new Vector2D(end, start), direction);
            // Both projections use the same normalized direction. A footProjection at or below 0
            // lies before start, and one at or above segmentProjection lies past end; both cases
            // clamp to that endpoint with ratio 0 or 1.
            double footProjection = Vector2D.scalarProduct(toFoot, direction);

            double distance;
            Point nearest;
            double ratio;
            if(footProjection <= 0.0) {
                distance = Point.pointDistance(ptn, start);
                nearest = start;
                ratio = 0.0;
            }
            else if(footProjection >= segmentProjection) {
                distance = Point.pointDistance(ptn, end);
                nearest = end;
                ratio = 1.0;
            }
            else {
                distance = Point.pointDistance(ptn, foot);
                nearest = foot;
                ratio = footProjection / segmentProjection;
            }
            
            if(distance < minDistance) {
                minDistance = distance;
                results [0] = nearest.getX();
                results [1] = nearest.getY();
                results [2] = minDistance;
                results [3] = index;
                results [4] = ratio;
                // This is the arc length from the path start to the nearest point. lengthBefore
                // holds the total length of all earlier segments.
                results [5] = segmentLength * ratio + lengthBefore;
            }
            index++;
            lengthBefore = pathLength;
            vIterator.next();
        }
        // Turns the arc length into a fraction of the whole path. Example: segments of length 10
        // and 30, with the nearest point halfway along the second, give 25, then 25 / 40 = 0.625.
        // A path of zero length reports 0.
        if(pathLength > 0.0) {
            results [5] /= pathLength;
        }
        else {
            results [5] = 0;
        }
        return results;
    }
}
