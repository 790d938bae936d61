/*
 * Orders paths that run through the same cells: at the first entry where they part, a path that
 * has already ended comes first, the others follow the position of the interval they enter by
 * (by x, then y, of its first and then its second end point).
 */
package graph.layout.penalty;

import java.util.Comparator;

/**
 * Order of parting paths.
 */
class EdgeOrderHandler implements Comparator<CellEntry> {

    public int compare(CellEntry a, CellEntry b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        Interval i = a.getInterval();
        Interval j = b.getInterval();
        int c = Double.compare(i.x1, j.x1);
        c = c != 0 ? c : Double.compare(i.y1, j.y1);
        c = c != 0 ? c : Double.compare(i.x2, j.x2);
        return c != 0 ? c : Double.compare(i.y2, j.y2);
    }
}
