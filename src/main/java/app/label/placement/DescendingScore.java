/*
 * Sorts Candidate objects by score from highest to lowest; equal scores compare as 0.
 */
package app.label.placement;

import java.util.Comparator;

class DescendingScore implements Comparator {

  private final Ranker owner;

  DescendingScore(Ranker leader) {
    this.owner = leader;
  }

  public int compare(Object o1, Object o2) {
    Candidate first, second;

    first = (Candidate) o1;
    second = (Candidate) o2;

    if (first.score > second.score) {
      return -1;
    }
    if (first.score < second.score) {
      return 1;
    } else {
      return 0;
    }
  }
}
