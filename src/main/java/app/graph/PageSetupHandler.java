/*
 * Handles page setup for a PrintSupport.
 */
package app.graph;

public class PageSetupHandler {
  private final PrintSupport owner;

  public PageSetupHandler(PrintSupport owner) {
    this.owner = owner;
  }

  static PrintSupport getOwner(PageSetupHandler handler) {
    return handler.owner;
  }
}
