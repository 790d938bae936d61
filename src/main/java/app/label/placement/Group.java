/*
 * One independent part of the conflict graph: its candidate vertices, its conflict edges and the
 * tasks owning those candidates. assign fixes the task order as added, sort puts higher priorities
 * first.
 */
package app.label.placement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import graph.Edge;
import graph.Vertex;

class Group {

  private final PlacementOptimizer optimizer;
  private final List<Vertex> vertices = new ArrayList<Vertex>();
  private final Set<Edge> edges = new LinkedHashSet<Edge>();
  private final List<Task> taskList = new ArrayList<Task>();
  private Task[] tasks = new Task[0];

  Group(PlacementOptimizer optimizer) {
    this.optimizer = optimizer;
  }

  void addVertex(Vertex v) {
    vertices.add(v);
  }

  /**
   * An edge arrives from both of its ends; it is kept once.
   */
  void addEdge(Edge e) {
    edges.add(e);
  }

  void addTask(Task task) {
    taskList.add(task);
  }

  void assign() {
    tasks = taskList.toArray(new Task[taskList.size()]);
  }

  void sort() {
    Arrays.sort(tasks, new Comparator<Task>() {
      public int compare(Task a, Task b) {
        return b.getPriority() - a.getPriority();
      }
    });
  }

  Task[] getTasks() {
    return tasks;
  }
}
