/*
 * A Rectangle that a label candidate must not overlap, such as a piece of an edge path, together
 * with the edge it belongs to (null if none).
 */
package app.label.placement;

import diagram.base.Edge;
import diagram.geom.Rectangle;

class OwnedRectangle extends Rectangle {

    private final Edge owner;

    OwnedRectangle(double x, double y, double width, double height, Edge owner) {
        super(x, y, width, height);
        this.owner = owner;
    }

    Edge getOwner() {
        return owner;
    }
}
