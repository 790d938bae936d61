/*
 * Handles page setup for a PrintSupport: starts the page dialog task for it.
 */
package app.graph;

public class PageSetupHandler {
  private final PrintSupport owner;

  public PageSetupHandler(PrintSupport owner) {
    this.owner = owner;
  }

  /** Shows the page dialog; the chosen format becomes the owner's on the event thread. */
  public void showPageDialog() {
    new PageDialogTask(this, owner).run();
  }

  static PrintSupport getOwner(PageSetupHandler handler) {
    return handler.owner;
  }
}
