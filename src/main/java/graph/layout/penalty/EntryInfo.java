/*
 * What a found path records for one of its entries: the part of the entry's interval the path
 * really uses.
 */
package graph.layout.penalty;

/**
 * Per-entry path record.
 */
class EntryInfo {

    private final Interval interval;

    EntryInfo(Interval interval) {
        this.interval = interval;
    }

    Interval getInterval() {
        return interval;
    }
}
