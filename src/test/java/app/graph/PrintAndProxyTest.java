/*
 * Page setup through PageDialogTask with a stand-in printer job, and ComponentProxy's updates.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The first test checks two things: the dialog is shown the owner's current page format, and the
 * dialog's result then replaces that format. The second test counts the repaints caused through
 * ComponentProxy.
 */
public class PrintAndProxyTest {
  /** The printer is a device: this job's dialog "chooses" landscape on whatever it is shown. */
  static class DialogJob extends PrinterJob {
    PageFormat shown;

    public PageFormat pageDialog(PageFormat page) {
      shown = page;
      // Changing a clone leaves the offered format as it was, so the landscape check can pass only
      // if the owner took the returned object.
      PageFormat chosen = (PageFormat) page.clone();
      chosen.setOrientation(PageFormat.LANDSCAPE);
      return chosen;
    }

    public PageFormat defaultPage(PageFormat page) {
      return (PageFormat) page.clone();
    }

    /**
     * The remaining abstract PrinterJob methods are filled with no-ops and fixed values; only
     * pageDialog and defaultPage have effects here.
     */
    public void setPrintable(Printable painter) { }
    public void setPrintable(Printable painter, PageFormat format) { }
    public void setPageable(Pageable document) { }
    public boolean printDialog() { return false; }
    public PageFormat validatePage(PageFormat page) { return page; }
    public void print() { }
    public void setCopies(int copies) { }
    public int getCopies() { return 1; }
    public String getUserName() { return ""; }
    public void setJobName(String jobName) { }
    public String getJobName() { return ""; }
    public void cancel() { }
    public boolean isCancelled() { return false; }
  }

  @Test
  public void pageDialogResultBecomesTheOwnersFormatOnTheEventThread() throws Exception {
    DialogJob job = new DialogJob();
    PrintSupport printer = new PrintSupport(job);
    PageFormat before = PrintSupport.getPageFormat(printer);
    new PageSetupHandler(printer).showPageDialog();
    // An empty invokeAndWait returns only after earlier events on the dispatch thread have run, so
    // any update that showPageDialog queued there is done before the asserts.
    SwingUtilities.invokeAndWait(() -> { });
    assertSame(before, job.shown);
    // Read as a caller outside app.graph would, through the public method.
    Object after = PrintSupport.class.getMethod("getPageFormat", PrintSupport.class).invoke(null, printer);
    assertEquals(PageFormat.LANDSCAPE, ((PageFormat) after).getOrientation());
  }

  static class CountingComponent extends GraphComponent {
    int repaints;

    CountingComponent(Graph graph) {
      super(graph);
    }

    /**
     * Counting in place of painting lets the test see each redraw the proxy asks for.
     */
    public void repaint() {
      ++repaints;
    }
  }

  @Test
  public void proxyReturnsTheGraphAndUpdatesOnlyWhenNotSuspended() {
    Graph graph = new Graph();
    CountingComponent component = new CountingComponent(graph);
    ComponentProxy proxy = new ComponentProxy(component);
    assertSame(graph, proxy.getGraph());
    proxy.update();
    proxy.updateAll();
    // Each call causes one repaint while updates are not suspended.
    assertEquals(2, component.repaints);
    component.setUpdateSuspended(true);
    proxy.update();
    proxy.updateAll();
    // With updates suspended neither call repaints, so the count stays at 2.
    assertEquals(2, component.repaints);
  }
}
