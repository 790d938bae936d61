/*
 * A path found by the search: its entries from the first to the last, read back along the
 * previous links of the last entry. Paths are compared by identity.
 */
package graph.layout.penalty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Path of cell entries.
 */
class EntryPath {

    private final List<CellEntry> entries = new ArrayList<>();

    EntryPath(CellEntry last) {
        for (CellEntry e = last; e != null; e = e.getPrevious()) {
            entries.add(e);
        }
        Collections.reverse(entries);
    }

    int size() {
        return entries.size();
    }

    CellEntry get(int index) {
        return entries.get(index);
    }

    void set(int index, CellEntry entry) {
        entries.set(index, entry);
    }

    int indexOf(CellEntry entry) {
        return entries.indexOf(entry);
    }

    List getEntries() {
        return entries;
    }
}
