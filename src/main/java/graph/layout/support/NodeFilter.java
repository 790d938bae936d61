/*
 * Tells which nodes a routing check leaves out.
 */
package graph.layout.support;

import graph.base.Node;

/**
 * Node filter.
 */
public interface NodeFilter {

    boolean isIgnored(Node node);
}
