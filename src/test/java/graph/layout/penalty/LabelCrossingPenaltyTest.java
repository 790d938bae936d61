/*
 * Tests of the label-crossing cost stage, run through initEdge and penalize as a router calls them.
 */
package graph.layout.penalty;

import static org.junit.Assert.assertArrayEquals;

import graph.base.EdgeList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class LabelCrossingPenaltyTest {

    /**
     * A fresh stage runs through initEdge with the given crossing cost, then penalize runs on two
     * entries whose costs start at 1, so an unchanged 1 means no charge.
     */
    private double[] penalize(double cost, Cell cell) {
        LabelCrossingPenalty stage = new LabelCrossingPenalty();
        RoutingConfiguration cfg = new RoutingConfiguration(new PenaltySettings(cost, 0, 0), 0);
        stage.initEdge(new RoutingState(new EdgeList(), cfg, new Results()));
        double[] costs = {1, 1};
        stage.penalize(null, cell, new Interval[2], new EntryInfo[2], costs, new double[2]);
        return costs;
    }

    @Test
    public void chargesCrossingValuesTimesCost() {
        Cell cell = new Cell();
        cell.setProperty(CellKeys.LABEL_CROSSINGS, Arrays.asList(1.0, 2.0));
        // The crossing values sum to 3, and with cost 5 each entry ends at 15.
        assertArrayEquals(new double[] {15, 15}, penalize(5, cell), 0);
    }

    @Test
    public void offForNonPositiveCostOrNoCrossings() {
        Cell cell = new Cell();
        cell.setProperty(CellKeys.LABEL_CROSSINGS, Arrays.asList(1.0, 2.0));
        // A cost of 0, an empty crossing list, and a cell without the property each leave both
        // costs at 1.
        assertArrayEquals(new double[] {1, 1}, penalize(0, cell), 0);
        cell.setProperty(CellKeys.LABEL_CROSSINGS, Collections.emptyList());
        assertArrayEquals(new double[] {1, 1}, penalize(5, cell), 0);
        assertArrayEquals(new double[] {1, 1}, penalize(5, new Cell()), 0);
    }
}
