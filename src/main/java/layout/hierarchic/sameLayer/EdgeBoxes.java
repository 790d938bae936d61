/*
 * Packs edge runs into tracks. Each box spans an interval on one axis and is given a position on
 * the other, within its limits. A box with only an upper limit is packed downward from that limit;
 * every other box is packed upward from the larger of the baseline and its lower limit. Boxes are
 * placed shortest span first, each beyond all placed boxes of its kind whose spans overlap it (in
 * compact mode; otherwise beyond all of them), so nested runs do not cross. Positions are snapped
 * to the grid; a box that cannot be placed within its limits keeps the position NaN.
 */
package layout.hierarchic.sameLayer;

import diagram.base.Edge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A one-dimensional track packer for edge runs.
 */
class EdgeBoxes {
  private final Grid grid;
  private final Map<Edge, EdgeBox> boxes = new LinkedHashMap<Edge, EdgeBox>();
  private double baseline = Double.NEGATIVE_INFINITY;
  private boolean compact = false;
  // upward-packed boxes stay at or below it, downward-packed ones at or above it; NaN = none
  private double limit = Double.NaN;

  EdgeBoxes(Grid grid) {
    this.grid = grid;
  }

  void setBaseline(double baseline) {
    this.baseline = baseline;
  }

  /**
   * In compact mode, boxes whose spans do not overlap may share a position.
   */
  void setCompact(boolean compact) {
    this.compact = compact;
  }

  void setLimit(double limit) {
    this.limit = limit;
  }

  EdgeBox addBox(Edge edge, double thickness, double spaceBefore, double spaceAfter,
      double bound0, double bound1, double fromCoord, boolean fromLegToLower, double toCoord,
      boolean toLegToLower, boolean octilinear, double octLen) {
    EdgeBox box = new EdgeBox(thickness, spaceBefore, spaceAfter, bound0, bound1,
        fromCoord, fromLegToLower, toCoord, toLegToLower, octilinear, octLen);
    boxes.put(edge, box);
    return box;
  }

  /**
   * Adds a box that needs no room beside its run.
   */
  EdgeBox addFixedBox(Edge edge, double thickness, double spaceBefore, double spaceAfter,
      double fromCoord, boolean fromLegToLower, double toCoord, boolean toLegToLower,
      boolean octilinear, double octLen) {
    return addBox(edge, thickness, spaceBefore, spaceAfter, 0.0, 0.0, fromCoord, fromLegToLower,
        toCoord, toLegToLower, octilinear, octLen);
  }

  EdgeBox getBox(Edge edge) {
    return boxes.get(edge);
  }

  double getPosition(Edge edge) {
    EdgeBox box = boxes.get(edge);
    return box == null ? Double.NaN : box.position;
  }

  /**
   * Places all boxes.
   */
  void place() {
    List<EdgeBox> down = new ArrayList<EdgeBox>();
    List<EdgeBox> up = new ArrayList<EdgeBox>();
    for (EdgeBox box : boxes.values()) {
      box.position = Double.NaN;
      boolean onlyUpper = box.upperLimit < Double.POSITIVE_INFINITY
          && box.lowerLimit == Double.NEGATIVE_INFINITY;
      (onlyUpper ? down : up).add(box);
    }
    Comparator<EdgeBox> shorterFirst = new Comparator<EdgeBox>() {
      public int compare(EdgeBox a, EdgeBox b) {
        return Double.compare(a.toBase - a.fromBase, b.toBase - b.fromBase);
      }
    };
    Collections.sort(down, shorterFirst);
    Collections.sort(up, shorterFirst);

    List<EdgeBox> placed = new ArrayList<EdgeBox>();
    for (EdgeBox box : down) {
      // the diagonal ends reach d beyond the run toward the upper limit
      double position = box.upperLimit - box.diagonal;
      for (EdgeBox other : placed) {
        if (!compact || box.overlaps(other)) {
          position = Math.min(position, other.position - box.distanceTo(other));
        }
      }
      position = grid.floor(position);
      if (!Double.isInfinite(position) && !(position < limit)) {
        box.position = position;
        placed.add(box);
      }
    }

    placed.clear();
    for (EdgeBox box : up) {
      double position = Math.max(baseline, box.lowerLimit + box.diagonal);
      for (EdgeBox other : placed) {
        if (!compact || box.overlaps(other)) {
          position = Math.max(position, other.position + other.distanceTo(box));
        }
      }
      position = grid.ceil(position);
      if (!Double.isInfinite(position) && position <= box.upperLimit && !(position > limit)) {
        box.position = position;
        placed.add(box);
      }
    }
  }
}
