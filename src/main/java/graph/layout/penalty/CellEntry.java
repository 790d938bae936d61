/*
 * A search node: a cell entered through an interval, reached from the previous entry, with the
 * search's cost label and closed flag. Entries are compared by identity, so a copy and its
 * original stay apart.
 */
package graph.layout.penalty;

/**
 * Cell entered through an interval.
 */
class CellEntry {

    private final Cell cell;
    private Interval interval;
    private CellEntry previous;
    private double cost;
    private boolean visited;

    CellEntry(Cell cell, Interval interval, CellEntry previous) {
        this.cell = cell;
        this.interval = interval;
        this.previous = previous;
    }

    /** Copies cell, interval, previous entry and cost of original. */
    CellEntry(CellEntry original) {
        this(original.cell, original.interval, original.previous);
        cost = original.cost;
    }

    Cell getCell() {
        return cell;
    }

    Interval getInterval() {
        return interval;
    }

    void setInterval(Interval interval) {
        this.interval = interval;
    }

    CellEntry getPrevious() {
        return previous;
    }

    void setPrevious(CellEntry previous) {
        this.previous = previous;
    }

    void setCost(double cost) {
        this.cost = cost;
    }

    boolean isVisited() {
        return visited;
    }

    void setVisited(boolean visited) {
        this.visited = visited;
    }
}
