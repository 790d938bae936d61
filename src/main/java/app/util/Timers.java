/*
 * Lets a long run be stopped: each source (such as the graph being placed) has one checker, and
 * check() throws once the time allowed for the source has passed.
 */
package app.util;

import java.util.Map;
import java.util.WeakHashMap;

public class Timers {

  private static final Map<Object, Timers> bySource = new WeakHashMap<Object, Timers>();

  private volatile long deadline = Long.MAX_VALUE;

  /**
   * The checker of the source, created when the source has none yet.
   */
  public static synchronized Timers create(Object source) {
    Timers timers = bySource.get(source);
    if (timers == null) {
      timers = new Timers();
      bySource.put(source, timers);
    }
    return timers;
  }

  /**
   * Allows the run the given number of milliseconds from now.
   */
  public void setTimeLimit(long millis) {
    deadline = System.currentTimeMillis() + millis;
  }

  public void check() {
    if (System.currentTimeMillis() > deadline) {
      throw new IllegalStateException("Run stopped");
    }
  }
}
