/*
 * Edge label model that stores a label as a distance, an angle and a rotation, measured from the
 * source port position along the direction to the first bend, or to the target port when the edge
 * has no bends. createParameter turns a label box into such an offset, and getPlacement reverses
 * the step to rebuild the box. Both compute the reference point and reference direction the same
 * way, so a parameter made from a box places a box of the same size and rotation at the same
 * center.
 */
package layout;

import geom.OrientedBox;
import geom.Point;
import geom.Rect;
import geom.Size;
import graph.ObjectList;

/**
 * Edge label model that describes a label position by its distance and angle
 * relative to the center of the source node and the first edge segment.
 */
public class LabelPlacer implements EdgeLabelModel 
{
  /**
   * The three values fill distance, angle and rotation, in the same order as createOffset.
   */
  public Object getDefaultParameter()
  {
    return new LabelOffset(20, 20, 0);
  }
  
  public Object createParameter(OrientedBox labelBox, 
      EdgeLayout edge,
      NodeLayout sourceInfo,
      NodeLayout targetInfo)
  {
    // Bounds that BoxChecks rejects cannot be turned into an offset, so an exception is thrown
    // instead of returning a parameter.
    if(BoxChecks.isInvalid(labelBox))
      throw new IllegalArgumentException("Invalid label bounds: " + labelBox);

    //node center coordinates
    final Point s = edge.getSourcePoint();
    // The source point is relative to the source node's center. Adding the node's upper left
    // corner and half its size gives the absolute port position: a node at (0,0) of size 40x20
    // with offset (5,0) gives (25,10).
    final Point ps = new Point(s.getX() + sourceInfo.getX() + sourceInfo.getWidth()/2.0,
                             s.getY() + sourceInfo.getY() + sourceInfo.getHeight()/2.0);
    Point pt;
    // The reference direction points from the source port to the first bend, or to the absolute
    // target port when the edge has no bends.
    if(edge.pointCount() == 0)
    {
      final Point t = edge.getTargetPoint();
      pt = new Point(t.getX() + targetInfo.getX() + targetInfo.getWidth()/2.0,
                       t.getY() + targetInfo.getY() + targetInfo.getHeight()/2.0);
      if(LayoutGraph.alternateMode && edge.pointCount() > 0)
        pt = edge.getPoint(0);
    }
    else
    {
      pt = edge.getPoint(0);
    }

    //direct connection-line
    final double slopeAngle = angleBetween(ps, pt);

    // The label center is taken from the box's bounds, which getPlacement later restores through
    // setCenter.
    final Rect box = labelBox.getBounds();
    final double wh2 = box.getX() + box.getWidth() / 2.0;
    final double hh2 = box.getY() + box.getHeight() / 2.0;
    final Point lc = new Point(wh2, hh2); //label center coordinates

    //angle of the label center relative to the connection-line
    final double labelAngle = angleBetween(ps, lc) - slopeAngle;

    //distance from the source node center to the label center
    final double dx = lc.getX() - ps.getX();
    final double dy = lc.getY() - ps.getY();
    // A label centered exactly on the port gets distance 0. Its angle is also 0, because
    // angleBetween returns 0 for coincident points.
    final double ldist = dx == 0 && dy == 0 ? 0 : Math.sqrt(dx * dx + dy * dy);

    // The angle is stored relative to the first segment, so the label turns with the edge when the
    // edge changes direction.
    return createOffset(ldist, labelAngle, labelBox.getAngle());
  }
  
  private Object createOffset(double distance, double angle, double rotation) 
  {
    return new LabelOffset(distance, angle, rotation);
  }

  private double angleBetween(Point ps, Point pt)
  {
    final double dx = pt.getX() - ps.getX();
    final double dy = pt.getY() - ps.getY();
    // atan2 gives radians in the range from -pi to pi. For ps=(0,0) and pt=(0,10) the result is
    // pi/2.
    return dx == 0 && dy == 0 ? 0 : Math.atan2(dy,dx);
  }
  
  /**
   * Reverses createParameter: the label center lies at the stored distance from the source port,
   * in the direction of the edge angle plus the stored angle. A null offset falls back to
   * getDefaultParameter.
   */
  public OrientedBox getPlacement(Size labelData,
      EdgeLayout edge,
      NodeLayout sourceInfo,
      NodeLayout targetInfo,
      Object compatibleOffset
      )
  {
    //node center coordinates
    final Point s = edge.getSourcePoint();
    final Point ps = new Point(s.getX() + sourceInfo.getX() + sourceInfo.getWidth()/2.0,
                             s.getY() + sourceInfo.getY() + sourceInfo.getHeight()/2.0);
    Point pt;
    if(edge.pointCount() == 0)
    {
      final Point t = edge.getTargetPoint();
      pt = new Point(t.getX() + targetInfo.getX() + targetInfo.getWidth()/2.0,
                       t.getY() + targetInfo.getY() + targetInfo.getHeight()/2.0);
      if(LayoutGraph.alternateMode && edge.pointCount() > 0)
        pt = edge.getPoint(0);
    }
    else
    {
      pt = edge.getPoint(0);
    }

    //direct connection-line
    final double slopeAngle = angleBetween(ps, pt);
    
    //use the given offset or the default one
    final LabelOffset base = compatibleOffset != null ? (LabelOffset)compatibleOffset : (LabelOffset)getDefaultParameter();

    // For a slope of 0, a stored angle of 0 and a distance of 20 from port (0,0), the center ends
    // up at (20,0).
    final double angle = base.angle + slopeAngle;

    final double sinAngle = Math.sin(angle);
    final double cosAngle = Math.cos(angle);

    final OrientedBox newLabelBounds = new OrientedBox(
        0, 0, labelData.getWidth(), labelData.getHeight());
    newLabelBounds.setAngle(base.getRotation());
    // The bounds of the rotated box are wider than the label itself, so the upper left corner
    // below is computed from these bounds.
    final Rect idealBox = newLabelBounds.getBounds();

    //upper left corner of the box around the calculated center
    final Point lpos = new Point(
        ps.getX() + cosAngle* base.distance - idealBox.getWidth()/2.0,
        ps.getY() + sinAngle* base.distance -  idealBox.getHeight()/2.0 );
    // Adding back the half size cancels the subtraction above, so the center is exactly the port
    // position plus the distance times (cos, sin).
    newLabelBounds.setCenter(lpos.x + idealBox.getWidth()*.5,
        lpos.y + idealBox.getHeight()*.5);
    return newLabelBounds;
  }

  /**
   * Offers exactly one candidate: the label's current bounds and parameter. The model therefore
   * never proposes alternative positions.
   */
  public ObjectList getCandidates(
    EdgeLabelLayout label,
    EdgeLayout edge,
    NodeLayout sourceInfo,
    NodeLayout targetInfo)
  {
    final ObjectList candidates = new ObjectList();
    // Whether the candidate lies on the edge comes from the label's style flags.
    final boolean onLine = label.getStyleFlags().isOnLine();
    candidates.add(new LabelCandidate(label.getBounds(), label.getParameter(), label, onLine));
    return candidates;
  }
  
}
