/*
 * Opens the printer job's page dialog seeded with the owner's current page format, then queues a
 * PageFormatUpdate on the event dispatch thread carrying the returned format.
 */
package app.graph;

import java.awt.print.PageFormat;

import javax.swing.SwingUtilities;

/**
 * Task that shows the page setup dialog and hands the chosen page format
 * back on the event dispatch thread.
 */
class PageDialogTask implements Runnable {
  private final PrintSupport printer;
  private final PageSetupHandler handler;

  PageDialogTask(PageSetupHandler handler, PrintSupport printer) {
    this.handler = handler;
    this.printer = printer;
  }

  public void run() {
    PageFormat pageFormat = PrintSupport.getPrinterJob(PageSetupHandler.getOwner(this.handler)).pageDialog(
        PrintSupport.getPageFormat(PageSetupHandler.getOwner(this.handler)));

    // The dialog result is handed back through invokeLater rather than applied on the calling
    // thread.
    SwingUtilities.invokeLater(new PageFormatUpdate(this, pageFormat));
  }

  /**
   * Exposes the private printer to code handed only the task, as PageFormatUpdate is.
   */
  static PrintSupport getPrinter(PageDialogTask t) {
    return t.printer;
  }
}
