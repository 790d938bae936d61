/*
 * Abstract unit of placement work that holds a priority, a list of candidate edges and a
 * completion flag; subclasses supply run and reset.
 */
package app.label.placement;

import app.graph.EdgeList;
import app.label.Layout;

abstract class Task {
  public static final int STATE_OFF = 0;
  public static final int STATE_ON = 1;

  /** Priority value for this task */
  private int priority;

  /** List of items to process */
  protected EdgeList items;

  protected int order;

  /** Completion state */
  private boolean done;

  /**
   * Creates a new task with given priority.
   * 
   * @param priority
   *          priority value for this task
   */
  public Task(int priority) {
    super();
    this.priority = priority;
    this.done = false;
  }

  /**
   * Returns the priority of this task.
   * 
   * @return priority value
   */
  public int getPriority() {
    return priority;
  }

  /**
   * Returns the assigned items.
   * 
   * @return item value
   */
  public EdgeList getItems() {
    return items;
  }

  /**
   * Returns completion state. The default value is false.
   * 
   * @return true if complete
   */
  public boolean isDone() {
    return done;
  }

  /**
   * Sets the completion state.
   * 
   * @param done
   *          completion state
   */
  public void setDone(boolean done) {
    this.done = done;
  }

  /**
   * The constructor leaves items unset, so getItems returns null until this is called;
   * WeightedScorer iterates each task's items.
   */
  void setItems(EdgeList items) {
    this.items = items;
  }

  /**
   * Executes the task.
   * 
   * @param layout
   *          graph
   */
  public abstract void run(Layout layout);

  public abstract void reset();
}
