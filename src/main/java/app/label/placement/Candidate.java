/*
 * A candidate as a Ranker sees it: the score it was given.
 */
package app.label.placement;

class Candidate {

  double score;

  Candidate(double score) {
    this.score = score;
  }
}
