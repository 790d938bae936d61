/*
 * Base of the placement optimizers: the scorer chained in front of the candidates' own weights,
 * whether a solve chains its scorer to it, and the dirty and locked flags.
 */
package app.label.placement;

import app.label.Scorer;
import layout.Candidate;

abstract class AbstractOptimizer {

  /**
   * When true, the scorer a solve installs blends in the scorer chained before it.
   */
  boolean chainScorers;

  private Scorer chainedScorer;
  private boolean dirty;
  private boolean locked;

  protected AbstractOptimizer() {
  }

  void setDirty(boolean flag) {
    dirty = flag;
  }

  boolean isDirty() {
    return dirty;
  }

  void setLocked(boolean flag) {
    locked = flag;
  }

  boolean isLocked() {
    return locked;
  }

  Scorer getChainedScorer() {
    return chainedScorer;
  }

  /**
   * The scorer must be an app.label.Scorer, or null for none.
   */
  void setChainedScorer(layout.Scorer scorer) {
    chainedScorer = (Scorer) scorer;
  }

  /**
   * The chained scorer's score of the candidate, or without one the candidate's own weight.
   */
  double computeWeight(Candidate candidate) {
    return chainedScorer != null ? chainedScorer.score(candidate) : candidate.getWeight();
  }
}
