/*
 * Orders the routing records of paths that agree up to entry index: sorts them by their entries
 * at index + 1 with the order handler and ranks them from the first record's rank on. Paths that
 * still share that entry (same cell, coinciding interval) form follow-up tasks one entry further;
 * a path that ends stops there, so the tasks end.
 */
package graph.layout.penalty;

import graph.base.ItemList;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordering step for paths sharing entries.
 */
class OrderTask {

    private final List infos;
    private final int index;
    private final EdgeOrderHandler handler;

    OrderTask(List infos, int index, EdgeOrderHandler handler) {
        this.infos = infos;
        this.index = index;
        this.handler = handler;
    }

    /** Ranks the records and returns the follow-up tasks, empty when none are left. */
    ItemList process() {
        final int next = index + 1;
        final int base = ((EdgeInfo) infos.get(0)).order;
        infos.sort((a, b) -> handler.compare(entryAt(a, next), entryAt(b, next)));
        ItemList tasks = new ItemList();
        List run = new ArrayList();
        for (int i = 0; i <= infos.size(); i++) {
            EdgeInfo info = i < infos.size() ? (EdgeInfo) infos.get(i) : null;
            if (!run.isEmpty() && (info == null || !shares(entryAt(run.get(0), next), entryAt(info, next)))) {
                if (run.size() > 1) {
                    tasks.add(new OrderTask(run, next, handler));
                }
                run = new ArrayList();
            }
            if (info != null) {
                info.order = base + i;
                run.add(info);
            }
        }
        return tasks;
    }

    private static CellEntry entryAt(Object info, int i) {
        EntryPath path = ((EdgeInfo) info).result;
        return i < path.size() ? path.get(i) : null;
    }

    private static boolean shares(CellEntry a, CellEntry b) {
        return a != null && b != null && a.getCell() == b.getCell()
                && a.getInterval().coincides(b.getInterval());
    }
}
