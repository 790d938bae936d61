/*
 * Marks label candidates that overlap a node, working as a pair callback. Each accept call gets
 * two items, picks out the LabelCandidate and the TaggedShape among them, and tests the
 * candidate's box against the tagged node's slightly shrunk bounds. Overlapping internal node
 * label candidates are never marked. A candidate is also left unmarked when it lies fully inside a
 * group node that is its owner node or an ancestor of it, or, for edge labels, an ancestor of the
 * source or target. Every other overlap sets true on the output.
 */
package app.label.placement;

import diagram.base.DataAcceptor;
import diagram.base.Edge;
import diagram.base.Node;
import diagram.geom.OrientedRectangle;
import diagram.geom.PairHandler;
import diagram.geom.Rectangle;
import diagram.layout.EdgeLabelCandidate;
import diagram.layout.EdgeLabelLayout;
import diagram.layout.LabelCandidate;
import diagram.layout.LayoutGraph;
import diagram.layout.NodeLabelCandidate;
import diagram.layout.NodeLabelLayout;
import diagram.layout.NodeLayout;
import diagram.layout.grouping.Grouping;
import diagram.util.AbortHandler;

/**
 * Marks label candidates that overlap a node. A candidate that lies completely inside a group node
 * enclosing the label's owner is not marked.
 */
class OverlapChecker implements PairHandler {

    /**
     * Pairs handled between abort checks. Because the test is countdown-- == 0 and starts at 20,
     * throttle.check() runs on every 21st call rather than on every pair.
     */
    private static final int BATCH_SIZE = 20;
    private int countdown = BATCH_SIZE;
    private final AbortHandler throttle;

    private final DataAcceptor _output;
    /**
     * May be null. Then no group exemption applies, and every overlapping candidate that is not an
     * internal node label is marked.
     */
    Grouping grouping;
    LayoutGraph _model;

    
    public OverlapChecker(LayoutGraph model, Grouping grouping, DataAcceptor output) {
        this.grouping = grouping;
        _model = model;
        _output = output;
        this.throttle = AbortHandler.forGraph(model);
    }

    
    public void accept(Object item1, Object item2) {
        if(countdown-- == 0) {
            throttle.check();
            countdown = BATCH_SIZE;
        }
        
        // Either argument may hold the candidate or the tagged node. If both are the same kind,
        // the second wins and the other variable stays null, so the pair is ignored.
        LabelCandidate rect = null;
        Node node = null;
        if(item1 instanceof LabelCandidate) {
            rect = (LabelCandidate)item1;
        }
        else if(item1 instanceof TaggedShape) {
            node = ((TaggedShape)item1).tag;
        }
        if(item2 instanceof LabelCandidate) {
            rect = (LabelCandidate)item2;
        }
        else if(item2 instanceof TaggedShape) {
            node = ((TaggedShape)item2).tag;
        }
        if(rect != null && node != null) {
            // node bounds are shrunk slightly so that mere touching is no overlap
            Rectangle bounds = new Rectangle(
                            _model.getX(node) + 0.001,
                            _model.getY(node) + 0.001,
                            Math.max(0.0, _model.getWidth(node) - 0.002),
                            Math.max(0.0, _model.getHeight(node) - 0.002));
            // Example of the shrink above: a node at (10, 10) of size 50 by 20 is tested as
            // (10.001, 10.001, 49.998, 19.998). A width below 0.002 clamps to zero.
            if(OrientedRectangle.intersects(rect.getBox(), bounds, 0.0)) {
                if(rect instanceof NodeLabelCandidate) {
                    // Internal node label candidates are left unmarked even when they overlap.
                    if(rect.isInternal()) {
                        return;
                    }
                    if((grouping != null) && grouping.isGroupNode(node)) {
                        // the candidate is allowed inside a group node that encloses the label's owner
                        NodeLayout nodeLayout = _model.getLayout(node);
                        Rectangle rectBounds = rect.getBoundingBox();
                        // The walk starts at the owner node itself and climbs through
                        // grouping.getParent. It returns early only when the current node is this
                        // overlapped node and that node's layout contains the candidate's bounding
                        // box on all four sides; touching sides count as inside.
                        Node curNode =
                            _model.getOwnerNode((NodeLabelLayout)rect.getOwner());
                        while(curNode != null) {
                            if((curNode != node)
                            || (nodeLayout.getX() >  rectBounds.getX())
                            || (nodeLayout.getY() >  rectBounds.getY())
                            || (nodeLayout.getX() + nodeLayout.getWidth() <
                                  (rectBounds.getX() + rectBounds.getWidth()))
                            || (nodeLayout.getY() + nodeLayout.getHeight() <
                                  (rectBounds.getY() + rectBounds.getHeight()))) {
                                curNode = grouping.getParent(curNode);
                            }
                            else {
                                return;
                            }
                        }
                    }
                    // Reached when grouping is null, when the node is not a group, or when no
                    // node on the owner's chain matched.
                    _output.setBool(rect, true);
                    return;
                }
                else if((rect instanceof EdgeLabelCandidate)
                        && (grouping != null) && grouping.isGroupNode(node)) {
                    // the candidate is allowed inside a group node enclosing the source or the target
                    EdgeLabelCandidate rectEdge = (EdgeLabelCandidate)rect;
                    Edge edge = _model.getOwnerEdge((EdgeLabelLayout)rectEdge.getOwner());
                    NodeLayout nodeLayout = _model.getLayout(node);
                    Rectangle rectBounds = rectEdge.getBoundingBox();
                    // Unlike the node label case, the walk starts at the source's parent, so the
                    // end nodes themselves never exempt the candidate.
                    Node curNode = grouping.getParent(edge.getSource());
                    boolean revert = false;
                    // The condition climbs the source's ancestors first. Once that chain ends, the
                    // assignment inside the condition sets revert and restarts at the target's
                    // parent. When the second chain ends, the loop stops because revert is already
                    // true.
                    while(curNode != null
                            || (!revert && (revert = true)
                                && (curNode = grouping.getParent(edge.getTarget())) != null)) {
                        if((curNode != node)
                        || (nodeLayout.getX() > rectBounds.getX())
                        || (nodeLayout.getY() > rectBounds.getY())
                        || (nodeLayout.getX() + nodeLayout.getWidth() < (rectBounds.getX() + rectBounds.getWidth()))
                        || (nodeLayout.getY() + nodeLayout.getHeight() < (rectBounds.getY() + rectBounds.getHeight()))) {
                            curNode = grouping.getParent(curNode);
                        }
                        else {
                            return;
                        }
                    }
                }
                // Marks edge label candidates that found no enclosing group, and overlapping
                // candidates of any other type.
                _output.setBool(rect, true);
            }
        }
    }
}
