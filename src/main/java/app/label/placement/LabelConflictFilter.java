/*
 * Marks label candidates that intersect an OwnedRectangle, working as a pair callback that accepts
 * the two items in either order. With checkOwnership on, rectangles owned by an edge that shares a
 * non-null source group or target group with the candidate's edge are skipped. An internal edge
 * label candidate is never checked against its own edge's rectangle.
 */
package app.label.placement;

import diagram.base.DataAcceptor;
import diagram.base.DataProvider;
import diagram.base.Edge;
import diagram.geom.OrientedRectangle;
import diagram.geom.PairHandler;
import diagram.layout.EdgeLabelLayout;
import diagram.layout.GroupKeys;
import diagram.layout.LabelCandidate;
import diagram.layout.LayoutGraph;
import diagram.util.AbortHandler;

/**
 * Marks label candidates that overlap an owned rectangle.
 */
class LabelConflictFilter implements PairHandler
{
    /**
     * An abort check runs on every 21st call, the same as in OverlapChecker.
     */
    private static final int BATCH_SIZE = 20;
    private int countdown = BATCH_SIZE;
    private final AbortHandler throttle;
    
    boolean checkOwnership;
    LayoutGraph _model;
    private final DataAcceptor _output;
    
    /**
     * @param model the graph
     * @param checkOwnership whether rectangles of edges sharing a group with the candidate's edge are ignored
     * @param output receives the overlapping candidates
     */
    LabelConflictFilter(LayoutGraph model,
                            boolean checkOwnership,
                            DataAcceptor output) {
        this.checkOwnership = checkOwnership;
        _model = model;
        _output = output;
        this.throttle = AbortHandler.forGraph(model);
    }
    
    public void accept(Object item1, Object item2) {
        if(countdown-- == 0) {
            throttle.check();
            countdown = BATCH_SIZE;
        }
        
        LabelCandidate rect = null;
        OwnedRectangle rectangle = null;
        if(item1 instanceof LabelCandidate) {
            rect = (LabelCandidate)item1;
        }
        else if(item1 instanceof OwnedRectangle) {
            rectangle = (OwnedRectangle)item1;
        }
        if(item2 instanceof LabelCandidate) {
            rect = (LabelCandidate)item2;
        }
        else if(item2 instanceof OwnedRectangle) {
            rectangle = (OwnedRectangle)item2;
        }
        if(rect != null && rectangle != null) {
            // Requires that the candidate's owner be an EdgeLabelLayout and that the graph hold
            // data providers under both group keys, since these results are cast and dereferenced
            // without checks.
            if(checkOwnership && rectangle.getOwner() instanceof Edge) {
                // edges in the same group do not conflict
                Edge edge = rectangle.getOwner();
                
                DataProvider groups1 = _model.getDataProvider(GroupKeys.SOURCE_GROUP_KEY);
                Object sourceGroup = groups1.get(edge);
                // A null group on the rectangle's edge never matches, so ungrouped edges still
                // conflict. The source and target checks are separate, so a match on either one
                // skips the pair.
                if(sourceGroup != null
                        && sourceGroup.equals(groups1.get(_model.getOwnerEdge((EdgeLabelLayout)rect.getOwner())))) {
                    return;
                }
                DataProvider groups2 = _model.getDataProvider(GroupKeys.TARGET_GROUP_KEY);
                Object targetGroup = groups2.get(edge);
                if(targetGroup != null
                        && targetGroup.equals(groups2.get(_model.getOwnerEdge((EdgeLabelLayout)rect.getOwner())))) {
                    return;
                }
            }
            // The own-edge exclusion for internal labels is evaluated first, so intersects is
            // never called for that case. The tolerance here is 0.001, while OverlapChecker passes
            // 0.0 after shrinking.
            if(!(rect.isInternal()
                    && (rect.getOwner() instanceof EdgeLabelLayout)
                    && (_model.getOwnerEdge((EdgeLabelLayout)rect.getOwner()) == rectangle.getOwner()))
                    && OrientedRectangle.intersects(rect.getBox(), rectangle, 0.001)) {
                _output.setBool(rect, true);
            }
        }
    }
}
