/*
 * The placement task of one label: its candidates, in the order given. run places the label on
 * its first candidate when no optimizer has done it; reset drops the task's mark of being done.
 */
package app.label.placement;

import app.graph.EdgeList;
import app.label.Layout;
import layout.Candidate;

class LabelTask extends Task {

  LabelTask(int priority, EdgeList candidates) {
    super(priority);
    setItems(candidates);
  }

  public void run(Layout layout) {
    if (!isDone() && !items.isEmpty()) {
      ((Candidate) items.first()).markPlaced();
      setDone(true);
    }
  }

  public void reset() {
    setDone(false);
  }
}
