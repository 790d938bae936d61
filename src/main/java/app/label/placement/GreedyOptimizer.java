/*
 * The placement optimizer of this package. Its plan takes the tasks in the order given and picks
 * for each unfinished one its candidate of highest weight that has no conflict edge to a candidate
 * already picked; a task whose candidates all conflict gets none.
 */
package app.label.placement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import graph.Cursor;
import graph.Edge;
import graph.EdgeCursor;
import graph.ListCursor;
import graph.Plan;
import graph.Vertex;
import layout.Candidate;

class GreedyOptimizer extends PlacementOptimizer {

  Plan createFinalizer(Task[] tasks) {
    final List<Vertex> chosen = new ArrayList<Vertex>();
    Set<Vertex> taken = new HashSet<Vertex>();
    for (int i = 0; i < tasks.length; i++) {
      if (tasks[i].isDone() || tasks[i].getItems() == null) {
        continue;
      }
      Vertex best = null;
      double bestWeight = 0;
      for (ListCursor it = tasks[i].getItems().iterator(); it.hasMore(); it.advance()) {
        Candidate cd = (Candidate) it.getValue();
        Vertex v = (Vertex) nodeMap.get(cd);
        double w = computeWeight(cd);
        if ((best == null || w > bestWeight) && !conflicts(v, taken)) {
          best = v;
          bestWeight = w;
        }
      }
      if (best != null) {
        chosen.add(best);
        taken.add(best);
      }
    }
    return new Plan() {
      public Cursor getEntries() {
        return new ListCursor(chosen);
      }
    };
  }

  private static boolean conflicts(Vertex v, Set<Vertex> taken) {
    for (EdgeCursor ec = v.getEdges(); ec.ok(); ec.next()) {
      Edge e = ec.edge();
      if (taken.contains(e.source() == v ? e.target() : e.source())) {
        return true;
      }
    }
    return false;
  }
}
