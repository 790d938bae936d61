/*
 * The labelling run that candidate filters belong to; MapMembershipFilter keeps a reference to it.
 */
package app.label.placement;

class Labeler {
}
