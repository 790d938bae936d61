/*
 * An addressable binary min-heap of vertices: the vertex with the smallest priority is on top, and
 * any vertex in it can be removed or given a new priority.
 */
package app.base.collections;

import java.util.HashMap;
import java.util.Map;

import app.graph.Network;
import app.graph.Vertex;
import app.graph.VertexCursor;

public class Heap {

  private Vertex[] items;
  private double[] priorities;
  private int size;
  private final Map<Vertex, Integer> positions = new HashMap<Vertex, Integer>();

  /**
   * Starts with one slot per vertex of the graph; more are made as needed.
   */
  public Heap(Network graph) {
    int count = 1;
    for (VertexCursor cursor = graph.nodes(); cursor.isValid(); cursor.next()) {
      count++;
    }
    items = new Vertex[count];
    priorities = new double[count];
  }

  public boolean isEmpty() {
    return size == 0;
  }

  /**
   * The vertex with the smallest priority, left in the heap; null when the heap is empty.
   */
  public Vertex top() {
    return size == 0 ? null : items[0];
  }

  public void add(Vertex v, double priority) {
    if (size == items.length) {
      Vertex[] moreItems = new Vertex[size * 2];
      double[] morePriorities = new double[size * 2];
      System.arraycopy(items, 0, moreItems, 0, size);
      System.arraycopy(priorities, 0, morePriorities, 0, size);
      items = moreItems;
      priorities = morePriorities;
    }
    place(v, priority, size++);
    up(size - 1);
  }

  public void remove(Vertex v) {
    int index = positions.remove(v).intValue();
    size--;
    if (index < size) {
      Vertex moved = items[size];
      place(moved, priorities[size], index);
      up(index);
      down(positions.get(moved).intValue());
    }
    items[size] = null;
  }

  public void changePriority(Vertex v, double priority) {
    int index = positions.get(v).intValue();
    priorities[index] = priority;
    up(index);
    down(positions.get(v).intValue());
  }

  private void place(Vertex v, double priority, int index) {
    items[index] = v;
    priorities[index] = priority;
    positions.put(v, index);
  }

  private void up(int index) {
    while (index > 0 && priorities[(index - 1) / 2] > priorities[index]) {
      swap(index, (index - 1) / 2);
      index = (index - 1) / 2;
    }
  }

  private void down(int index) {
    while (true) {
      int smallest = index;
      for (int child = 2 * index + 1; child <= 2 * index + 2 && child < size; child++) {
        if (priorities[child] < priorities[smallest]) {
          smallest = child;
        }
      }
      if (smallest == index) {
        return;
      }
      swap(index, smallest);
      index = smallest;
    }
  }

  private void swap(int i, int j) {
    Vertex v = items[i];
    double priority = priorities[i];
    place(items[j], priorities[j], i);
    place(v, priority, j);
  }
}
