/*
 * A piecewise linear function f(x) over the whole x axis, kept as a gap-free, sorted run of linear
 * pieces. It can be set on an interval, raised to a level, or merged with another profile into the
 * upper envelope of both; merging splits pieces where two lines cross.
 */
package diagram.geom;

import java.util.ArrayList;
import java.util.List;

/**
 * A piecewise linear function over (-infinity, infinity).
 */
public class Profile {
  /**
   * One linear piece: f(x) = y1 + slope * (x - x1) on [x1, x2]. Pieces reaching an infinite end
   * are constant.
   */
  static final class Piece {
    final double x1;
    final double x2;
    final double y1;
    final double slope;

    Piece(double x1, double x2, double y1, double slope) {
      this.x1 = x1;
      this.x2 = x2;
      this.y1 = y1;
      this.slope = slope;
    }

    double at(double x) {
      return slope == 0 ? y1 : y1 + slope * (x - x1);
    }
  }

  // sorted, gap-free pieces from -infinity to infinity
  List<Piece> pieces = new ArrayList<Piece>();

  /**
   * Creates the constant function f = level.
   */
  public Profile(double level) {
    pieces.add(new Piece(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, level, 0));
  }

  /**
   * Sets f = level on [x1, x2].
   */
  public void set(double x1, double x2, double level) {
    setLinear(x1, x2, level, 0);
  }

  /**
   * Sets f = y1 + slope * (x - x1) on [x1, x2]. An empty interval changes nothing.
   */
  public void setLinear(double x1, double x2, double y1, double slope) {
    if (!(x1 < x2)) {
      return;
    }
    List<Piece> result = new ArrayList<Piece>();
    for (Piece p : pieces) {
      if (p.x1 < x1) {
        result.add(new Piece(p.x1, Math.min(p.x2, x1), p.y1, p.slope));
      }
    }
    result.add(new Piece(x1, x2, y1, slope));
    for (Piece p : pieces) {
      if (p.x2 > x2) {
        double start = Math.max(p.x1, x2);
        result.add(new Piece(start, p.x2, p.at(start), p.slope));
      }
    }
    pieces = join(result);
  }

  /**
   * Sets f = max(f, level) on [x1, x2].
   */
  public void raise(double x1, double x2, double level) {
    Profile step = new Profile(Double.NEGATIVE_INFINITY);
    step.set(x1, x2, level);
    merge(step);
  }

  /**
   * Sets f = max(f, g). Where the two lines of an interval cross, the interval is split at the
   * crossing.
   */
  public void merge(Profile g) {
    List<Piece> result = new ArrayList<Piece>();
    int i = 0;
    int j = 0;
    double a = Double.NEGATIVE_INFINITY;
    while (a < Double.POSITIVE_INFINITY) {
      Piece p = pieces.get(i);
      Piece q = g.pieces.get(j);
      double b = Math.min(p.x2, q.x2);
      double pa = p.at(a);
      double qa = q.at(a);
      if (p.slope == q.slope) {
        result.add(piece(pa >= qa ? p : q, a, b));
      } else {
        // where p - q changes sign; both pieces are finite here, since they are not constant
        double c = a + (qa - pa) / (p.slope - q.slope);
        Piece upperAtA = pa > qa || (pa == qa && p.slope > q.slope) ? p : q;
        if (c > a && c < b) {
          result.add(piece(upperAtA, a, c));
          result.add(piece(upperAtA == p ? q : p, c, b));
        } else {
          result.add(piece(upperAtA, a, b));
        }
      }
      if (p.x2 == b) {
        i++;
      }
      if (q.x2 == b) {
        j++;
      }
      a = b;
    }
    pieces = join(result);
  }

  private static Piece piece(Piece p, double a, double b) {
    return new Piece(a, b, p.at(a), p.slope);
  }

  /**
   * Drops empty pieces and joins neighbours that continue the same line.
   */
  private static List<Piece> join(List<Piece> list) {
    List<Piece> result = new ArrayList<Piece>();
    for (Piece p : list) {
      if (!(p.x1 < p.x2)) {
        continue;
      }
      Piece last = result.isEmpty() ? null : result.get(result.size() - 1);
      if (last != null && last.slope == p.slope && last.at(p.x1) == p.y1) {
        result.set(result.size() - 1, new Piece(last.x1, p.x2, last.y1, last.slope));
      } else {
        result.add(p);
      }
    }
    return result;
  }
}
