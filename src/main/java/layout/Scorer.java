/*
 * Rates label candidates for a placement optimizer; app.label.Scorer gives the rating method.
 */
package layout;

/**
 * A candidate scorer.
 */
public interface Scorer
{
}
