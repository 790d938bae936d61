/*
 * Keys of the per-edge data providers for ports and edge groups at either end of an edge.
 */
package graph.layout;

/**
 * Data provider keys for edges.
 */
public class EdgeDataKeys {

    /** Port constraint at the source end. */
    public static final Object SOURCE_PORT_KEY = "EdgeDataKeys.SOURCE_PORT_KEY";
    /** Port constraint at the target end. */
    public static final Object TARGET_PORT_KEY = "EdgeDataKeys.TARGET_PORT_KEY";
    /** Group id of edges sharing their source end; same id object, same group. */
    public static final Object SOURCE_GROUP_KEY = "EdgeDataKeys.SOURCE_GROUP_KEY";
    /** Group id of edges sharing their target end. */
    public static final Object TARGET_GROUP_KEY = "EdgeDataKeys.TARGET_GROUP_KEY";

    private EdgeDataKeys() {
    }
}
