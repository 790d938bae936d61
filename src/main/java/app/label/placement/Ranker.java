/*
 * Ranks candidates; DescendingScore keeps the ranker it sorts for.
 */
package app.label.placement;

interface Ranker {
}
