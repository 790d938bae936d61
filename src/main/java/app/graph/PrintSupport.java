/*
 * Owns the printer job and the current page format used for printing a view. The job is the
 * platform's unless one is handed in.
 */
package app.graph;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

public class PrintSupport {
  private PrinterJob job;
  private PageFormat pageFormat;

  public PrintSupport() {
  }

  public PrintSupport(PrinterJob job) {
    this.job = job;
  }

  static PrinterJob getPrinterJob(PrintSupport owner) {
    if (owner.job == null) {
      owner.job = PrinterJob.getPrinterJob();
    }
    return owner.job;
  }

  public static PageFormat getPageFormat(PrintSupport owner) {
    if (owner.pageFormat == null) {
      owner.pageFormat = getPrinterJob(owner).defaultPage();
    }
    return owner.pageFormat;
  }

  static void setPageFormat(PrintSupport owner, PageFormat pageFormat) {
    owner.pageFormat = pageFormat;
  }
}
