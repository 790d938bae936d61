/*
 * Tests the upper-envelope rules of Profile: merging crossing lines, raising and setting.
 */
package diagram.geom;

import static diagram.geom.ProfileProbe.valueAt;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProfileTest {
  @Test
  public void mergeKeepsTheUpperEnvelopeAndSplitsAtCrossings() {
    Profile rising = new Profile(0);
    // The rising line starts at 0 at x = 0 with slope 1 and reaches 10 at x = 10, while the
    // falling line drops from 10 to 0.
    rising.setLinear(0, 10, 0, 1);
    Profile falling = new Profile(0);
    falling.setLinear(0, 10, 10, -1);
    rising.merge(falling);
    // The envelope takes the higher line: at x = 2 the falling line gives 8, at x = 5 both give 5,
    // and outside 0 to 10 the base 0 stays.
    assertEquals(8, valueAt(rising, 2), 1e-9);
    assertEquals(5, valueAt(rising, 5), 1e-9);
    assertEquals(8, valueAt(rising, 8), 1e-9);
    assertEquals(0, valueAt(rising, 12), 1e-9);
    assertEquals(0, valueAt(rising, -3), 1e-9);

    // a level crossing the V twice is inserted between the two crossings only
    rising.raise(3, 7, 6);
    assertEquals(6, valueAt(rising, 5), 1e-9);
    // Level 6 meets the V at x = 4 and x = 6, and at x = 3.5 the falling line still gives 6.5,
    // above the level.
    assertEquals(6.5, valueAt(rising, 3.5), 1e-9);
    assertEquals(6.5, valueAt(rising, 6.5), 1e-9);
    assertEquals(9, valueAt(rising, 1), 1e-9);
  }

  @Test
  public void raiseNeverLowersAndSetOverwrites() {
    Profile p = new Profile(5);
    // A level of 3 is below the base 5 and changes nothing, while a level of 8 lifts the profile
    // only inside 0 to 10.
    p.raise(0, 10, 3);
    assertEquals(5, valueAt(p, 5), 0);
    p.raise(0, 10, 8);
    assertEquals(8, valueAt(p, 5), 0);
    assertEquals(5, valueAt(p, 11), 0);
    // set writes its value even when it is below the current one.
    p.set(-Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE);
    assertEquals(-Double.MAX_VALUE, valueAt(p, 5), 0);
  }
}
