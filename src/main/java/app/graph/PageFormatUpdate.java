/*
 * Run on the event thread: makes the chosen page format the current format of the task's printer.
 */
package app.graph;

import java.awt.print.PageFormat;

class PageFormatUpdate implements Runnable {
  private final PageDialogTask task;
  private final PageFormat chosen;

  PageFormatUpdate(PageDialogTask task, PageFormat chosen) {
    this.task = task;
    this.chosen = chosen;
  }

  public void run() {
    PrintSupport.setPageFormat(PageDialogTask.getPrinter(task), chosen);
  }
}
