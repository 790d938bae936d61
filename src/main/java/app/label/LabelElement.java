/*
 * An edge label, with the placement its edge prefers for it.
 */
package app.label;

public class LabelElement implements Element {

  private final LabelConfig config;

  public LabelElement(LabelConfig config) {
    this.config = config;
  }

  public LabelConfig getConfig() {
    return config;
  }
}
