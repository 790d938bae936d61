/*
 * Handles one pair of nearby spatial items and forwards overlaps to the PlacementOptimizer. One
 * item must be of kind 2, and its edge is the candidate. The partner's kind picks what is
 * recorded: kind 0 vertex bounds, kind 3 a vertex margin, kind 2 another candidate, and any other
 * kind a route segment. Pairs where neither item is kind 2 are ignored.
 */
package app.label.placement;

import app.geom.Direction;
import app.geom.PairVisitor;
import app.geom.Rect;
import app.graph.Route;
import geometry.Rectangle;
import geometry.Region;
import geometry.Segment;
import graph.Vertex;
import app.label.Edge;
import app.util.Timers;
import layout.Candidate;

class PairListener implements PairVisitor {

  private final PlacementOptimizer optimizer;
  private final Timers timer;

  public PairListener(PlacementOptimizer optimizer) {
    super();
    this.optimizer = optimizer;
    // The timer comes from the optimizer's timer source and is checked at the start of every
    // visit.
    this.timer = Timers.create(optimizer.graph);
  }

  public void visit(Object first, Object second) {
    SpatialItem me, you;

    timer.check();

    me = (SpatialItem) first;
    you = (SpatialItem) second;

    SpatialItem two = null;
    SpatialItem three = null;
    SpatialItem element = null, other = null;

    // When both items are kind 2, the first one is taken as the candidate.
    if (me.getKind() == 2) {
      element = me;
      other = you;
    } else if (you.getKind() == 2) {
      element = you;
      other = me;
    }

    if (element != null) {
      two = element;
      three = other;

      final Edge candidate = two.getEdge();

      if (three.getKind() == 0) {
        if (two.getOwner() != null && two.getOwner() != three.getOwner()) {
          final Rect bounds = three.getBounds();
          // A real overlap is recorded and returns early, so only a non-overlapping item can be
          // recorded as an alternative.
          if (Direction.intersects(candidate.getDirection(), bounds, 0.001)) {

            optimizer.recordCandidate((Candidate) candidate, (Vertex) three.getOwner(), (Rectangle) bounds);

            return;
          }

          if (PlacementOptimizer.isCompactOf(optimizer)) {
            if (two.getAlternative() != null) {
              PlacementOptimizer.forwardRegion(optimizer, (Candidate) candidate, (Region) two.getAlternative(), (Vertex) three.getOwner(),
                  (Rectangle) bounds);
              return;
            }
          }
        }
        return;
      }

      if (three.getKind() == 3) {
        if (two.getOwner() != null && two.getOwner() != three.getOwner()) {
          optimizer.recordAlignment((Candidate) candidate, (Vertex) three.getOwner(), (Rectangle) three.getBounds());
        }
        return;
      }

      if (three.getKind() == 2) {
        final Edge otherEdge = three.getEdge();
        Vertex vertex = (Vertex) optimizer.nodeMap.get(two.getEdge());
        Vertex otherVertex = (Vertex) optimizer.nodeMap.get(otherEdge);
        // Candidates whose vertices fall in the same group are not paired.
        if (optimizer.indexMap.get(vertex).equals(optimizer.indexMap.get(otherVertex))) {
          return;
        }

        Route pair = optimizer.network.getRoute(vertex, otherVertex);

        optimizer.recordWeight((Candidate) candidate, (Candidate) otherEdge, (graph.Edge) pair);

        // Pairs with the same owner are recorded without a pair weight.
        if (three.getOwner() == two.getOwner()) {
          return;
        }

        double weight = optimizer.profits.getDouble(pair);

        PlacementOptimizer.forwardPair(optimizer, (Candidate) candidate, (Candidate) otherEdge, weight);

        return;
      }

      // Any other kind is treated as a route that owns a segment shape.
      final Route pair = (Route) three.getOwner();
      final Segment line = (Segment) three.getShape();

      if (Direction.intersects(candidate.getDirection(), line, 0.001)) {
        optimizer.recordEdgeCoverage((Candidate) candidate, (graph.Edge) pair, line);

        return;
      }

      if (PlacementOptimizer.isCompactOf(optimizer) && three.getOwner() != two.getOwner()) {
        if (two.getAlternative() != null) {
          PlacementOptimizer.forwardSegment(optimizer, (Candidate) candidate, (Region) two.getAlternative(), line);
          return;
        }
      }
    }
  }
}
