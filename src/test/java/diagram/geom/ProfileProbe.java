/*
 * Test helper that reads a Profile's value at x, since the library itself never reads one back.
 */
package diagram.geom;

public class ProfileProbe {
  public static double valueAt(Profile profile, double x) {
    for (Profile.Piece p : profile.pieces) {
      if (x <= p.x2) {
        return p.at(x);
      }
    }
    throw new IllegalStateException("profile does not cover " + x);
  }
}
