/*
 * Rates a label candidate; a higher score is a better candidate.
 */
package app.label;

public interface Scorer extends layout.Scorer {

  double score(Edge candidate);
}
