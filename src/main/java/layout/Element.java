/*
 * A label whose candidates the placement optimizer places: an EdgeNode or a PortNode.
 */
package layout;

/**
 * A placeable label.
 */
public interface Element extends app.label.Element
{
}
