/*
 * Keys of the per-edge data providers holding the allowed port candidates at either end.
 */
package graph.layout;

/**
 * Data provider keys for port candidates.
 */
public class PortCandidateKeys {

    public static final Object SOURCE_KEY = "PortCandidateKeys.SOURCE_KEY";
    public static final Object TARGET_KEY = "PortCandidateKeys.TARGET_KEY";

    private PortCandidateKeys() {
    }
}
