/*
 * Splits a network into its connected components.
 */
package partition;

import java.util.ArrayDeque;

import graph.Attributes;
import graph.Cursor;
import graph.Edge;
import graph.EdgeCursor;
import graph.Network;
import graph.Vertex;

/**
 * Connected components of a network.
 */
public class Partitioner
{
  /**
   * Writes the component of each vertex, 0 to count - 1, into out and returns the count.
   */
  public static int partition(Network network, Attributes out)
  {
    final boolean[] seen = new boolean[network.getNodeCount()];
    int count = 0;
    for(Cursor c = network.getVertices(); c.hasMore(); c.advance())
    {
      if(seen[c.next().index()])
        continue;
      final ArrayDeque<Vertex> queue = new ArrayDeque<Vertex>();
      queue.add(c.next());
      seen[c.next().index()] = true;
      while(!queue.isEmpty())
      {
        final Vertex v = queue.poll();
        out.set(v, count);
        for(EdgeCursor ec = v.getEdges(); ec.ok(); ec.next())
        {
          final Edge e = ec.edge();
          final Vertex w = e.source() == v ? e.target() : e.source();
          if(!seen[w.index()])
          {
            seen[w.index()] = true;
            queue.add(w);
          }
        }
      }
      count++;
    }
    return count;
  }
}
