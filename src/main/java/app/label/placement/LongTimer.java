/*
 * The time budget of a long placement run on a graph. start gives the run on that graph (the
 * Timers checks of its PairListener) the duration in seconds from now; past it, the next check
 * stops the run. The other settings are kept as scheduleSolve gives them; nothing here runs a
 * solver.
 */
package app.label.placement;

import app.util.Timers;
import graph.Layout;
import layout.LayoutGraph;

class LongTimer {

  private int duration;
  private int interval;
  private int delay;
  private boolean adaptive;
  private boolean repeat;
  private boolean quickMode;

  LongTimer() {
  }

  void setDuration(int seconds) {
    duration = seconds;
  }

  void setInterval(int interval) {
    this.interval = interval;
  }

  void setDelay(int delay) {
    this.delay = delay;
  }

  void setAdaptive(boolean adaptive) {
    this.adaptive = adaptive;
  }

  void setRepeat(boolean repeat) {
    this.repeat = repeat;
  }

  void setQuickMode(boolean quickMode) {
    this.quickMode = quickMode;
  }

  void start(LayoutGraph graph, Layout labels) {
    Timers.create(graph).setTimeLimit(duration * 1000L);
  }
}
