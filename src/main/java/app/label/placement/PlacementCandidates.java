/*
 * Builds the list of candidate positions for one node label. placeLabel works out the label's
 * current box from its model and parameter. It then returns that box alone, asks placeWithStrategy
 * for candidates in the label's own model, or generates candidates in another model and converts
 * each back through makeCandidate. placeWithStrategy uses a model's own candidates only when
 * matchesPreset finds that the model fails to reproduce the preset boxes. Otherwise placeAroundBox
 * spreads copies of the label box in rows on all four sides of the node, with a count that shrinks
 * for large graphs.
 */
package app.label.placement;

import diagram.base.ItemCursor;
import diagram.base.ItemList;
import diagram.base.Node;
import diagram.geom.OrientedRectangle;
import diagram.geom.Point;
import diagram.geom.Rectangle;
import diagram.geom.Size;
import diagram.layout.DefaultNodeLabelLayout;
import diagram.layout.DefaultNodeLayout;
import diagram.layout.ExactNodeLabelModel;
import diagram.layout.LayoutGraph;
import diagram.layout.NodeLabelCandidate;
import diagram.layout.NodeLabelLayout;
import diagram.layout.NodeLabelModel;
import diagram.layout.NodeLayout;

/**
 * Creates candidate positions for node labels.
 */
class PlacementCandidates {
    
    /**
     * Node bounds used only by matchesPreset: a 30 by 30 node at the origin against which each
     * preset is round-tripped.
     */
    private static final NodeLayout FALLBACK_BOUNDS = new DefaultNodeLayout(0, 0, 30, 30);

    /**
     * Fixed test boxes that matchesPreset feeds through a model's createParameter and then
     * getPlacement.
     */
    private static final OrientedRectangle[] PRESETS = {
        new OrientedRectangle(15, 5, 30, 10, 1, 0),
        new OrientedRectangle(-15, -15, 100, 30, .5, .5),
        new OrientedRectangle(50, 90, 40, 15, 0, -1)
    };
    
    private PlacementCandidates() {}

    /**
     * Creates the candidates for a node label. If {@code includeOriginal} is set, only the label's
     * current position is returned.
     */
    static ItemList placeLabel(LayoutGraph model,
                            Node node,
                            NodeLabelLayout rect,
                            NodeLabelModel strategy,
                            boolean includeOriginal) {
        ItemList result = new ItemList();
        
        NodeLayout nodeLayout = model.getLayout(node);
        NodeLabelModel labelModel = rect.getModel();
        // A label without a parameter uses its model's default parameter.
        Object data = (rect.getParameter() == null && labelModel != null)
                        ? labelModel.createDefaultParameter()
                        : rect.getParameter();
        // Without a model, the stored box is taken as the current position. With a model, the box
        // is rebuilt from the label size, the node layout and the parameter, so it reflects where
        // the model actually places the label.
        OrientedRectangle physRect =
            (labelModel == null)
            ? rect.getBox()
            : labelModel.getPlacement(rect.getBox().getSize(), nodeLayout, data);
        
        if(includeOriginal) {
            result.add(new NodeLabelCandidate(physRect, data, rect, false));
            return result;
        }

        // This is an identity comparison, so an equal but distinct model instance takes the
        // conversion path below.
        if((strategy == null) || (strategy == labelModel)) {
            result.addAll(placeWithStrategy(model, node, rect, labelModel));
            return result;
        }
        else {
            // create the candidates with the given model, then express them in the label's own model
            data = strategy.createParameter(physRect, nodeLayout);
            // The temporary layout carries the label's current box but the given model and its
            // parameter, so placeWithStrategy and placeAroundBox work in that model's terms.
            NodeLabelLayout shape =
                wrapShape(rect.getBox(), strategy, data);
            ItemCursor cands =
                placeWithStrategy(model, node,
                                    shape,
                                    strategy).cursor();
            while(cands.hasCurrent()) {
                NodeLabelCandidate phys =
                    (NodeLabelCandidate)cands.current();
                // Each generated box is re-expressed in the label's own model. The label's real
                // layout, not the temporary one, becomes the candidate's owner.
                result.add(makeCandidate(phys, rect, labelModel, nodeLayout));
                cands.next();
            }
            return result;
        }
    }
    
    private static ItemList placeWithDefaults(LayoutGraph model,
                                                        Node node,
                                                        NodeLabelLayout rect) {
        // Default placement keeps a gap of 4 between the node's box and every candidate.
        return placeAroundBox(model, node, rect, 4.0);  
    }
    
    /**
     * Uses the model's own candidates unless the model can represent arbitrary positions.
     */
    private static ItemList placeWithStrategy(LayoutGraph model,
                                                            Node node,
                                                            NodeLabelLayout rect,
                                                            NodeLabelModel strategy) {
        NodeLayout nodeLayout = model.getLayout(node);
        
        // A model that reproduces every preset goes to the generic ring around the node instead of
        // supplying its own candidates. A null model also ends up there.
        if((strategy != null) && !matchesPreset(strategy)) {
            return strategy.getCandidates(rect, nodeLayout);
        }
        else {
            return placeWithDefaults(model, node, rect);
        }
    }
    
    private static ItemList placeAroundBox(LayoutGraph model,
                                                         Node node,
                                                         NodeLabelLayout rect,
                                                         double offset) {
        ItemList result = new ItemList();
        
        // Each candidate is a copy of the label's box moved to a new center, so its size and
        // orientation are kept. Its parameter comes from the label layout's own model.
        OrientedRectangle rsShape = rect.getBox();
        Size rsSize = rect.getSize();
        NodeLabelModel strategy = rect.getModel();
        NodeLayout bounds = model.getLayout(node);
        // Positions are laid out against the graph's bounding box for the node, while parameters
        // are computed against the node layout.
        Rectangle incident = model.getBoundingBox(node);
        int maxCands = candidateLimit(model);
        
        // candidates to the left and to the right of the node
        int numHorizontal = Math.min((int)Math.max(3, incident.height / rsSize.height), maxCands);
        // Rows are one per label height that fits, at least 3 and at most candidateLimit. The
        // spacing puts the first row flush with the node's top and the last row flush with its
        // bottom. Example: node height 100 and label height 20 give 5 rows 20 apart, with tops at
        // 0, 20, 40, 60 and 80 below the node top. A label taller than the node gives a negative
        // spacing, so the rows climb upward.
        double horizontalOffset = (incident.height - rsSize.height) / (numHorizontal - 1);
        
        // The left column ends offset before the node's left side. The right column starts offset
        // after the node's right side.
        double x1 = incident.getX() - offset
            - rsSize.width;
        double x2 =
            incident.getX() + incident.width + offset;
        double y = incident.getY();
        
        for(int i = 0; i < numHorizontal; i++) {
            Point pt1 = new Point(x1, y);
            OrientedRectangle r1 = new OrientedRectangle(rsShape);
            // The center is placed half the label width and height from pt1, so pt1 acts as the
            // top-left corner of the label's size.
            r1.setCenter(pt1.getX() + 0.5 * rsSize.getWidth(),
                         pt1.getY() + 0.5 * rsSize.getHeight());
            Object d = strategy == null ? null : strategy.createParameter(r1, bounds);
            result.add(new NodeLabelCandidate(r1, d, rect, false));

            Point pt2 = new Point(x2, y);
            OrientedRectangle r2 = new OrientedRectangle(rsShape);
            r2.setCenter(pt2.getX() + 0.5 * rsSize.getWidth(),
                         pt2.getY() + 0.5 * rsSize.getHeight());
            d = strategy == null ? null : strategy.createParameter(r2, bounds);
            result.add(new NodeLabelCandidate(r2, d, rect, false));
            
            y += horizontalOffset;
        }
        
        // candidates above and below the node
        int numVertical = Math.min((int)Math.max(3, incident.width / rsSize.width + 2), 15);
        // Unlike the rows, the column count is capped at a fixed 15, not candidateLimit. The 2
        // extra slots let candidates overhang both corners. Example: node width 60 and label width
        // 20 give 5 slots 20 apart, starting at the node's left minus 20. The first candidate ends
        // at the left side and the last starts at the right side.
        double verticalOffset = (incident.width + rsSize.width) / (numVertical - 1);

        double y1 = incident.getY() - offset
            - rsSize.height;
        double y2 =
            incident.getY() + incident.height + offset;
        double x = incident.getX() - rsSize.width;
        
        for(int i = 0; i < numVertical; i++) {
            Point pt1 = new Point(x, y1);
            OrientedRectangle r1 = new OrientedRectangle(rsShape);
            r1.setCenter(pt1.getX() + 0.5 * rsSize.getWidth(),
                         pt1.getY() + 0.5 * rsSize.getHeight());
            Object d = strategy == null ? null : strategy.createParameter(r1, bounds);
            result.add(new NodeLabelCandidate(r1, d, rect, false));

            Point pt2 = new Point(x, y2);
            OrientedRectangle r2 = new OrientedRectangle(rsShape);
            r2.setCenter(pt2.getX() + 0.5 * rsSize.getWidth(),
                         pt2.getY() + 0.5 * rsSize.getHeight());
            d = strategy == null ? null : strategy.createParameter(r2, bounds);
            result.add(new NodeLabelCandidate(r2, d, rect, false));
            
            x += verticalOffset;
        }
        
        // The list holds 2 times numHorizontal plus 2 times numVertical candidates: left and right
        // pairs from top to bottom, then top and bottom pairs from left to right.
        return result;
    }
    
    private static NodeLabelCandidate makeCandidate(NodeLabelCandidate cand,
                                                        NodeLabelLayout rect,
                                                        NodeLabelModel strategy,
                                                        NodeLayout nodeLayout) {
        OrientedRectangle r = cand.getBox();
        // The returned box is the model's own placement for the parameter derived from the given
        // box, so it may differ from that box when the model cannot reproduce it.
        Object d = strategy.createParameter(r, nodeLayout);
        return new NodeLabelCandidate(
                        strategy.getPlacement(
                            cand.getBox().getSize(),
                            nodeLayout,
                            d),
                        d,
                        rect,
                        false);
    }
    
    private static NodeLabelLayout wrapShape(OrientedRectangle rect,
                                                    NodeLabelModel strategy,
                                                    Object data) {
        DefaultNodeLabelLayout shape = new DefaultNodeLabelLayout();
        shape.setModel(strategy);
        shape.setParameter(data);
        shape.setBox(rect);
        return shape;
    }
    
    /**
     * Checks whether the model reproduces each preset box from the parameter it creates for it.
     */
    private static boolean matchesPreset(NodeLabelModel s) {
        // An ExactNodeLabelModel is accepted without testing.
        if(s instanceof ExactNodeLabelModel) {
            return true;
        }
        for(int i = 0; i < PRESETS.length; i++) {
            Object d = s.createParameter(PRESETS[i], FALLBACK_BOUNDS);
            OrientedRectangle r =
                s.getPlacement(PRESETS[i].getSize(), FALLBACK_BOUNDS, d);
            // If any preset cannot be rebuilt within a tolerance of 1, placeWithStrategy uses the
            // model's own candidates.
            if(!OrientedRectangle.nearlyEqual(PRESETS[i], r, 1)) {
                return false;
            }
        }
        return true;
    }

    private static int candidateLimit(LayoutGraph model) {
        // Larger graphs get fewer rows beside each node: 15 up to 100 nodes, 10 up to 500 nodes,
        // and 5 above that. Only the left and right rows use this limit.
        if (model.nodeCount() > 100) {
            if (model.nodeCount() > 500) {
                return 5;
            }
            return 10;
        }
        return 15;
    }
}
