/*
 * Turns a map into a boolean data provider. The map is held by reference, so later changes show,
 * and a key mapped to null reads as false.
 */
package app.label.placement;

import diagram.data.DataProviderAdapter;
import java.util.HashMap;

/**
 * Data provider that answers {@code true} for every key the map holds a value for.
 */
class MapMembershipFilter extends DataProviderAdapter
{
    private final HashMap m;
    private final Labeler labeler;
    
    MapMembershipFilter(Labeler labeler, HashMap m) {
        this.labeler = labeler;
        this.m = m;
    }
    
    public boolean getBool(Object obj) {
        return m.get(obj) != null;
    }
}
