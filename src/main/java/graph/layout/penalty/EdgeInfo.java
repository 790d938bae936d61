/*
 * The routing record of one edge: its result path, for every entry of the path the part of the
 * interval it uses (the whole interval unless narrowed), and its rank among paths sharing cells.
 */
package graph.layout.penalty;

import java.util.HashMap;
import java.util.Map;

/**
 * Routing record of an edge.
 */
class EdgeInfo {

    EntryPath result;

    /** Position among the paths ordered by OrderTask. */
    int order;

    private final Map<CellEntry, EntryInfo> entryInfos = new HashMap<>();

    EdgeInfo(EntryPath result) {
        this.result = result;
        for (Object entry : result.getEntries()) {
            narrow((CellEntry) entry, ((CellEntry) entry).getInterval());
        }
    }

    /** Records that the path uses only interval of entry. */
    void narrow(CellEntry entry, Interval interval) {
        entryInfos.put(entry, new EntryInfo(interval));
    }

    EntryInfo getEntryInfo(CellEntry entry) {
        return entryInfos.get(entry);
    }
}
