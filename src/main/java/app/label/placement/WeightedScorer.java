/*
 * Scores candidate label placements, each an Edge, as a weighted average of per-candidate
 * features, optionally blended with a chained Scorer. The constructor gives every task's
 * candidates a slot in parallel arrays, records their owning tasks and the largest candidate area,
 * and precomputes a route-fit and a position value from the layout. The accumulate methods and
 * addPairBonus then add overlap amounts into per-slot sums, which score() turns into credits, so
 * accumulation must finish before scoring.
 */
package app.label.placement;

import java.util.HashMap;
import java.util.Map;

import app.geom.Angles;
import app.geom.Cursor;
import app.geom.Direction;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Ring;
import app.geom.Segment;
import app.geom.Slots;
import app.geom.Vector;
import app.graph.EdgeCursor;
import app.graph.Route;
import app.graph.Vertex;
import app.label.Edge;
import app.label.Element;
import app.label.LabelConfig;
import app.label.LabelElement;
import app.label.LabelMetrics;
import app.label.Layout;
import app.label.Node;
import app.label.Scorer;

class WeightedScorer implements Scorer {

  // Index of each edge in the feature arrays, and the task owning it
  private Map indexByEdge;
  private Map ownerByEdge;

  // Accumulated sums per edge
  private double leadSums[];
  /**
   * accumulateDelta adds a difference, so this sum can go negative and score() then gives more
   * than full credit; for example a sum of -0.5 yields 1.5 times lanePenalty.
   */
  private double deltaSums[];
  private double offsetSums[];
  private double shareSums[];
  /**
   * Taken only from each non-empty task's first item; score() divides candidate area by it.
   */
  private double maxArea;

  /**
   * Both arrays are filled once in the constructor, by routeFit and pairScore respectively.
   */
  private double routeFits[];
  private double sideWeights[];

  /**
   * Null until setChainedScorer is called, in which case score() skips blending.
   */
  private Scorer chainedScorer;
  /**
   * The chained scorer's share of the result; 0 turns blending off.
   */
  private double blendFactor = 0.1;

  // Error margins
  private static final double TOLERANCE = 0.51;

  // Cap for the distance difference in the route fit
  private static final double DISTANCE_CAP = 100.0;

  // Base margin around the route ends
  static final double BASE_MARGIN = 15.0;

  static final double MAX_COST = 100.0;
  private static final int DEFAULT_SPAN = 40;

  // Scoring weights
  private double distanceWeight;
  private double lanePenalty;
  private double spreadWeight;
  private double directionWeight;
  private double lengthWeight;
  private double overlapWeight;
  private double sharedWeight;
  private double nodeWeight;
  private double separationWeight;

  public double getBlendFactor() {
    return blendFactor;
  }

  /**
   * Clamps instead of rejecting: 1.5 stores 1 and -0.2 stores 0.
   */
  public void setBlendFactor(double paramBlendFactor) {
    if (paramBlendFactor < 0) {
      this.blendFactor = 0;
      return;
    }
    if (paramBlendFactor > 1) {
      this.blendFactor = 1;
      return;
    }
    this.blendFactor = paramBlendFactor;
  }

  /**
   * indexEdges must run before allocation because its count sizes the arrays, and computeFeatures
   * must run last because it writes into them.
   */
  public WeightedScorer(Task tasks[], Layout layout) {
    indexByEdge = new HashMap();
    ownerByEdge = new HashMap();

    distanceWeight = 3.0;
    lanePenalty = 3.0;
    spreadWeight = 1.5;
    directionWeight = 1.0;
    lengthWeight = 1.0;
    overlapWeight = 2.0;
    sharedWeight = 1.0;
    nodeWeight = 1.0;
    separationWeight = 1.0;

    maxArea = findMaxArea(tasks);
    int count;
    count = indexEdges(tasks);
    leadSums = new double[count];
    deltaSums = new double[count];
    offsetSums = new double[count];
    shareSums = new double[count];

    routeFits = new double[count];
    sideWeights = new double[count];

    computeFeatures(tasks, layout);
  }

  public double getDistanceWeight() {
    return distanceWeight;
  }

  public void setDistanceWeight(double value) {
    distanceWeight = value;
  }

  public double getLanePenalty() {
    return lanePenalty;
  }

  public void setLanePenalty(double value) {
    lanePenalty = value;
  }

  public double getSpreadWeight() {
    return spreadWeight;
  }

  public void setSpreadWeight(double value) {
    spreadWeight = value;
  }

  public double getLengthWeight() {
    return lengthWeight;
  }

  public void setLengthWeight(double value) {
    lengthWeight = value;
  }

  public double getOverlapWeight() {
    return overlapWeight;
  }

  public void setOverlapWeight(double value) {
    overlapWeight = value;
  }

  public double getSharedWeight() {
    return sharedWeight;
  }

  public void setSharedWeight(final double value) {
    sharedWeight = value;
  }

  public double getSeparationWeight() {
    return separationWeight;
  }

  public void setSeparationWeight(final double value) {
    separationWeight = value;
  }

  public double getNodeWeight() {
    return nodeWeight;
  }

  public void setNodeWeight(final double value) {
    nodeWeight = value;
  }

  public double getDirectionWeight() {
    return directionWeight;
  }

  public void setDirectionWeight(double value) {
    directionWeight = value;
  }

  /**
   * Every weight enters totalWeight exactly as it multiplies its feature, so the result is a
   * weighted average; with the default weights and both edge factors 1, totalWeight is 14.5.
   */
  public double score(final Edge element) {
    // Weighted average of the edge's feature scores

    double totalWeight, edgeScore;
    int index;

    totalWeight = distanceWeight * element.getDistanceFactor() + spreadWeight * element.getSpreadFactor() + sharedWeight
        + overlapWeight + lengthWeight + nodeWeight + separationWeight + lanePenalty + directionWeight;

    // Returns 0 rather than divide by zero, which also skips the chained blend.
    if (totalWeight == 0) {
      return 0;
    }

    edgeScore = element.getSeparationScore() * separationWeight;
    // An edge the constructor did not index makes this unboxing throw.
    index = ((Integer) indexByEdge.get(element)).intValue();
    edgeScore += sideWeights[index] * sharedWeight;
    edgeScore += routeFits[index] * nodeWeight;

    // Each sum becomes 1 minus the sum, or 0 once above 1: an offset sum of 0.25 gives 0.75, and
    // no overlap gives full credit.
    edgeScore += (offsetSums[index] > 1 ? 0 : (1 - offsetSums[index])) * spreadWeight * element.getSpreadFactor();
    edgeScore += (leadSums[index] > 1 ? 0 : (1 - leadSums[index])) * distanceWeight * element.getDistanceFactor();
    edgeScore += (deltaSums[index] > 1 ? 0 : (1 - deltaSums[index])) * lanePenalty;
    edgeScore += (shareSums[index] > 1 ? 0 : (1 - shareSums[index])) * directionWeight;

    // A task holding 4 candidates gives each of them 0.25 here.
    edgeScore += (1.0 / ((Task) ownerByEdge.get(element)).getItems().size()) * overlapWeight;
    edgeScore += (element.getDirection().getWidth() * element.getDirection().getHeight() / maxArea) * lengthWeight;

    edgeScore = edgeScore / totalWeight;

    // With blendFactor 0.1, an own score of 0.8 and a chained score of 0.4 give 0.72 + 0.04 =
    // 0.76.
    if (chainedScorer != null && blendFactor > 0) {
      edgeScore = ((edgeScore * (1.0 - blendFactor)) + (chainedScorer.score(element) * blendFactor));
    }

    return edgeScore;
  }

  /**
   * Non-label elements get 0. Otherwise the smallest corner-to-segment distance over the route's
   * point ring is compared with the configured distance, floored at 0: a minimum of 30 against 10
   * gives 1 - 20/100 = 0.8, and a gap over DISTANCE_CAP gives 0.
   */
  private double routeFit(Layout graph, Edge edge) {

    Element element = edge.getElement();
    if (element instanceof LabelElement) {
      Point corners[] = Direction.corners(edge.getDirection());
      Ring ring = graph.getSlots(asRoute(element, graph)).points();

      double minDist = Double.MAX_VALUE;

      // A single-point ring forms no segment, leaving minDist at MAX_VALUE and the result 0.
      Point start = ring.current();
      ring.next();
      while (ring.isValid()) {
        Segment seg = new Segment(start, ring.current());
        for (int k = 0; k < corners.length; k++) {
          double dist = Distances.distance(seg, corners[k]);
          if (dist < minDist) {
            minDist = dist;
          }
        }
        start = ring.current();
        ring.next();
      }

      LabelElement labelElement = (LabelElement) element;
      LabelConfig config = labelElement.getConfig();

      double preferred = Math.max(0, config.getDistance());

      double score = Math.abs(minDist - preferred);
      if (score > DISTANCE_CAP) {
        return 0;
      }
      return 1 - (score / DISTANCE_CAP);
    }
    return 0;
  }

  private double totalLength(Layout graph, Route route) {
    double res = 0;

    Slots segments = graph.getSlots(route);
    for (Cursor cursor = segments.segments(); cursor.isValid(); cursor.next()) {
      res += cursor.current().getLength();
    }

    return res;
  }

  private static Route asRoute(Element element, Layout graph) {
    return graph.getRoute((LabelElement) element);
  }

  /**
   * Non-label elements get 0. A flag group counts only when some but not all of its flags are set,
   * either source, center and target or left, right and on. When both groups count, endpointScore
   * and coverageScore are averaged; when one counts, its score is used alone; when neither counts,
   * the result is 1.0.
   */
  private double pairScore(Layout graph, Edge edge) {
    double score;

    Element element = edge.getElement();

    if (element instanceof LabelElement) {
      LabelElement labelElement = (LabelElement) element;
      LabelConfig config = labelElement.getConfig();

      Route route = asRoute(element, graph);

      // Only a partial selection of the positions counts
      boolean horizontal = !((config.isAtSource() && config.isAtCenter() && config.isAtTarget())
          || (!config.isAtSource() && !config.isAtCenter() && !config.isAtTarget()));

      boolean vertical = !((config.isLeft() && config.isRight() && config.isOn())
          || (!config.isLeft() && !config.isRight() && !config.isOn()));

      if (horizontal && vertical) {
        score = endpointScore(graph, route, edge, config);
        score += coverageScore(graph, route, edge, config);
        score *= 0.5;
      } else if (horizontal) {
        score = endpointScore(graph, route, edge, config);
      } else if (vertical) {
        score = coverageScore(graph, route, edge,
            config);
      } else {
        score = 1.0;
      }
    } else {
      score = 0;
    }

    return score;
  }

  /**
   * Each enabled end farther than the margin but nearer than the ceiling multiplies the product by
   * distance over ceiling, and 1 minus the product is returned; being within the margin of an
   * enabled end returns 1. A route length of 1000 gives a ceiling of 200, so atSource alone at
   * distance 50 gives 1 - 0.25 = 0.75.
   */
  private double endpointScore(Layout graph, Route route, Edge edge, LabelConfig settings) {
    double score = 1.0;

    double length = totalLength(graph, route);

    double margin = BASE_MARGIN + Math.max(0.0, settings.getDistance());

    double ceiling = Math.max(100, length * 0.2);

    Direction direction = edge.getDirection();

    if (settings.isAtSource()) {
      double d = Distances.distance(LabelMetrics.nodeBounds(graph, route.getSource()), direction);
      if (d <= margin) {
        return 1.0;
      }
      if (d < ceiling) {
        score *= (d / ceiling);
      }
    }

    if (settings.isAtTarget()) {
      double d = Distances.distance(LabelMetrics.nodeBounds(graph, route.getTarget()), direction);
      if (d <= margin) {
        return 1.0;
      }
      if (d < ceiling) {
        score *= (d / ceiling);
      }
    }

    // Uses the midpoint of segment floor((pointCount - 1) / 2), for example segment 2 for 5
    // points; this factor has no below-ceiling test.
    if (settings.isAtCenter()) {
      Slots segments = graph.getSlots(route);
      Segment segment = segments.getSegment((int) Math.floor((segments.pointCount() - 1) * 0.5));
      Point point = Point.midpoint(segment.getStart(), segment.getEnd());
      score *= (Distances.distance(direction, point) / ceiling);
    }

    return 1.0 - score;
  }

  /**
   * With several segments, returns the best over segments within reach: 1 when the bounds meet,
   * the segment is reachable and the directions align, 0.5 when only alignment fails, else 0. A
   * single segment is judged by reachability alone.
   */
  private double coverageScore(final Layout graph, final Route route, final Edge edge,
      final LabelConfig config) {

    double maxScore;

    Slots slots = graph.getSlots(route);
    if (slots.segmentCount() > 1) {
      maxScore = 0;

      int k = 0;
      // A configured distance of 10 gives a reach of 11.02; a negative one gives DEFAULT_SPAN.
      double max = config.getDistance() < 0 ? DEFAULT_SPAN : config.getDistance() + 1.02;

      for (Cursor cursor = slots.segments(); cursor.isValid(); cursor.next(), k += 1) {
        Segment segment = cursor.current();
        double dist = Distances.distance(edge.getDirection(), segment);

        // Segment in reach
        if (dist < max) {

          if (intersects(edge.getBounds(), segment) && isReachable(edge, segment)) {
            if (isAligned(segment, edge)) {
              // Higher score for orientation match
              maxScore = Math.max(maxScore, 1);
            } else {
              maxScore = Math.max(maxScore, 0.5);
            }
          }
        }
      }
      return maxScore;
    }

    return isReachable(edge, slots.getSegment(0)) ? 1 : 0;
  }

  /**
   * A touching edge counts only when the rectangle starts before the box. A box less than
   * TOLERANCE tall needs x-overlap alone, one less than TOLERANCE wide needs y-overlap alone, and
   * any other box needs overlap on either axis. A rectangle at x 40 with width 20 against a box at
   * x 0 with width 50 overlaps, since 50 > 40.
   */
  private static boolean intersects(final Rect element, final Segment segment) {
    Rect box = segment.getBounds();
    boolean overlapX, overlapY;

    if (element.getX() < box.getX()) {
      overlapX = (element.getX() + element.getWidth() >= box.getX());
    } else {
      overlapX = (box.getX() + box.getWidth() > element.getX());
    }
    if (element.getY() < box.getY()) {
      overlapY = (element.getY() + element.getHeight() >= box.getY());
    } else {
      overlapY = (box.getY() + box.getHeight() > element.getY());
    }
    if (box.getHeight() < TOLERANCE) {
      return overlapX;
    }
    if (box.getWidth() < TOLERANCE) {
      return overlapY;
    }
    return overlapX || overlapY;
  }

  /**
   * An up vector of (0, -1) matches every segment; otherwise the segment must lie within TOLERANCE
   * degrees of the up vector turned a quarter turn, in either sense.
   */
  private static boolean isAligned(final Segment segment, final Edge dir) {
    Direction direction = dir.getDirection();

    if ((direction.getUpX() == 0) && (direction.getUpY() == -1)) {
      return true;
    }

    Vector vector = new Vector(-direction.getUpY(), direction.getUpX());
    double delta = Angles.toDegrees(Vector.angle(segment.getVector(), vector));

    return delta < TOLERANCE || Math.abs(delta - 180) < TOLERANCE || Math.abs(delta - 360) < TOLERANCE;
  }

  /**
   * Non-label elements are always reachable. A candidate touching the segment, at tolerance -1.02,
   * passes only with the on flag set; otherwise the side flags are matched to where the anchor
   * lies. Segments that move at most 0.51 in x count as vertical.
   */
  private static boolean isReachable(final Edge edge, final Segment segment) {
    if (!(edge.getElement() instanceof LabelElement)) {
      return true;
    }

    LabelConfig config = ((LabelElement) edge.getElement()).getConfig();

    Direction direction = edge.getDirection();
    Point point = direction.getAnchor();

    boolean up = segment.getDeltaY() < 0;
    boolean down = segment.getDeltaY() > 0;

    boolean left = segment.getDeltaX() < -TOLERANCE;
    boolean right = segment.getDeltaX() > TOLERANCE;
    boolean verti = !left && !right;

    boolean above = config.isAbove();

    boolean below = config.isBelow();

    boolean side = config.isSide();

    boolean leftSide = config.isLeft();
    boolean rightSide = config.isRight();
    boolean onEdge = config.isOn();

    if (Direction.intersects(direction, segment, -1.02)) {
      return onEdge;
    }

    // The anchor's y is compared with the start's y, and the segment's vertical heading decides
    // which comparison applies for the above flag.
    if (verti) {
      double pos = segment.getStart().y;

      double y = point.y;

      return (leftSide && below && y < pos) ||
          (leftSide && side && y > pos) || (
              (leftSide && above && down && y < pos) ||
                  (leftSide && above && up && y > pos) ||
                  (rightSide && below && y > pos) || (
                      (rightSide && side && y < pos) ||
                          (rightSide && above && down && y > pos) ||
                          (rightSide && above && up && y < pos)));
    } else {
      // from-to always runs toward smaller x, so the orientation sign names the same side however
      // the segment was drawn.
      Point from = left ? segment.getStart() : segment.getEnd();
      Point to = left ? segment.getEnd() : segment.getStart();
      boolean revert = orientation(from.x, from.y, to.x, to.y, point.x, point.y) > 0;

      if (revert) {
        if ((below && leftSide) || (side && leftSide) || (
            (above && left) && leftSide) || (
                (above && right) && rightSide)) {
          return true;
        }
      } else {
        if ((below && rightSide) || (side && rightSide) || (
            (above && left) && rightSide) || (
                (above && right) && leftSide)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns the sign of the cross product of q - p and r - p: p (0,0), q (10,0) and r (0,5) give
   * -50, so -1. Because eps is zero, only exact colinearity falls back to dot products: r between
   * p and q gives 0, beyond q gives 1 and behind p gives -1, so (5,0) gives 0, (15,0) gives 1 and
   * (-3,0) gives -1.
   */
  static int orientation(double px, double py, double qx, double qy, double rx, double ry) {
    double eps = 0.000d;
    double result;

    result = (rx - px) * (qy - py) - (ry - py) * (qx - px);
    if ((Math.abs(result) <= eps)) {
      result = (rx - px) * (qx - px) + (ry - py) * (qy - py);
      if (result > 0) {
        result = (rx - qx) * (qx - px) + (ry - qy) * (qy - py);
        if (result < 0) {
          return 0;
        }
      }
      // co-linear case
    }
    return (result < 0) ? -1 : ((result > 0) ? 1 : 0);
  }

  private void computeFeatures(final Task tasks[], final Layout layout) {

    Task selection;
    Edge element;

    for (int i = 0; i < tasks.length; i++) {
      selection = tasks[i];

      for (EdgeCursor cursor = selection.getItems().edges(); cursor.isValid(); cursor.next()) {
        element = (Edge) cursor.current();
        int index = ((Integer) indexByEdge.get(element)).intValue();

        routeFits[index] = routeFit(layout, element);
        sideWeights[index] = pairScore(layout, element);
      }
    }
  }

  /**
   * Indexes in task order, then list order; an edge listed twice keeps the later index and owner,
   * while the count includes both slots.
   */
  private int indexEdges(final Task[] tasks) {
    int k, i;
    Task e;
    Edge element;

    k = 0;
    for (i = 0; i < tasks.length; i++) {
      e = tasks[i];

      for (EdgeCursor cursor = e.getItems().edges(); cursor.isValid(); cursor.next()) {
        element = (Edge) cursor.current();

        indexByEdge.put(element, new Integer(k++));
        ownerByEdge.put(element, e);
      }
    }

    return k;
  }

  /**
   * Feeds leadSums, which drives the distance credit.
   */
  void accumulateLead(Edge element, Vertex vertex, Rect box) {
    int index;
    double score;

    index = ((Integer) indexByEdge.get(element)).intValue();
    score = Geometry.overlap(element.getDirection(), box);
    leadSums[index] += score;
  }

  /**
   * Adds the overlap of the given direction, not the candidate's own, into shareSums, the same sum
   * accumulateShare feeds.
   */
  void accumulateTail(Edge element, Direction direction, Rect box) {
    int index;
    double score;

    index = ((Integer) indexByEdge.get(element)).intValue();
    score = Geometry.overlap(direction, box);
    shareSums[index] += score;
  }

  /**
   * Adds the slot overlap minus the box overlap.
   */
  void accumulateDelta(Edge element, Vertex vertex, Rect box, Rect slot) {
    int index;
    double score, snapshot;
    Direction direction;

    index = ((Integer) indexByEdge.get(element)).intValue();
    direction = element.getDirection();

    snapshot = Geometry.overlap(direction, box);
    score = Geometry.overlap(direction, slot);
    deltaSums[index] += score - snapshot;
  }

  /**
   * Overlap with the route the layout assigns to this candidate's own label is halved.
   */
  void accumulateOffset(Edge element, Route route, Segment slot) {
    int index;
    double score;
    LabelElement labelElement;

    index = ((Integer) indexByEdge.get(element)).intValue();
    score = Geometry.overlap(element.getDirection(), slot);

    if ((element.getElement() != null) && (element.getElement() instanceof LabelElement)) {
      labelElement = (LabelElement) element.getElement();
      if (route.getGraph() != null && route.getGraph() instanceof Layout) {
        // Overlap with the label's own route counts half
        if (route.equals(((Layout) route.getGraph()).getRoute(labelElement))) {
          score = score / 2.0;
        }
      }
    }
    offsetSums[index] += score;
  }

  /**
   * Label elements add the full overlap, Node elements a third, and any other element nothing.
   */
  void accumulateShare(Edge element, Direction path, Segment slot) {
    double score;
    int index;

    score = Geometry.overlap(path, slot);
    index = ((Integer) indexByEdge.get(element)).intValue();

    if (element.getElement() instanceof LabelElement) {
      shareSums[index] += score;
    } else if (element.getElement() instanceof Node) {
      shareSums[index] += score * 0.33;
    }
  }

  /**
   * A qualifying bonus adds a fixed 0.1 to each candidate, whatever the bonus's size.
   */
  void addPairBonus(Edge e1, Edge e2, double bonus) {
    if (bonus > 0.5) {
      shareSums[((Integer) indexByEdge.get(e1)).intValue()] += 0.1;

      shareSums[((Integer) indexByEdge.get(e2)).intValue()] += 0.1;
    }
  }

  /**
   * If no task has any items, the area stays 0.
   */
  private double findMaxArea(Task tasks[]) {
    double area, region;
    Task selection;
    Edge characteristics;

    area = 0;
    for (int i = 0; i < tasks.length; i++) {
      selection = tasks[i];
      if (!selection.getItems().isEmpty()) {
        characteristics = (Edge) selection.getItems().first();
        region = characteristics.getDirection().getWidth() * characteristics.getDirection().getHeight();
        if (region > area) {
          area = region;
        }
      }
    }

    return area;
  }

  public void setChainedScorer(Scorer scorer) {
    this.chainedScorer = scorer;
  }
}
