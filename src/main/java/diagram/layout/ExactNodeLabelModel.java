/*
 * A NodeLabelModel that reproduces any box exactly. Its parameter is {dx, dy, ux, uy}: the box
 * centre minus the node centre, and the up vector. The default parameter centres an upright label.
 */
package diagram.layout;

import diagram.base.ItemList;
import diagram.geom.OrientedRectangle;
import diagram.geom.Point;
import diagram.geom.Size;

/**
 * A label model for free positions.
 */
public class ExactNodeLabelModel implements NodeLabelModel {
  public Object createDefaultParameter() {
    return new double[] {0, 0, 0, -1};
  }

  public OrientedRectangle getPlacement(Size size, NodeLayout node, Object parameter) {
    double[] p = (double[]) parameter;
    OrientedRectangle box = new OrientedRectangle(0, 0, size.width, size.height, p[2], p[3]);
    box.setCenter(node.getX() + 0.5 * node.getWidth() + p[0], node.getY() + 0.5 * node.getHeight() + p[1]);
    return box;
  }

  public Object createParameter(OrientedRectangle box, NodeLayout node) {
    Point center = box.getCenter();
    return new double[] {center.x - node.getX() - 0.5 * node.getWidth(),
        center.y - node.getY() - 0.5 * node.getHeight(), box.getUpX(), box.getUpY()};
  }

  /**
   * Returns the label's current placement as the only candidate.
   */
  public ItemList getCandidates(NodeLabelLayout label, NodeLayout node) {
    Object parameter = createParameter(label.getBox(), node);
    ItemList result = new ItemList();
    result.add(new NodeLabelCandidate(getPlacement(label.getSize(), node, parameter), parameter, label, false));
    return result;
  }
}
