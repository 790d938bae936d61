package app.graph;

/**
 * Factory that creates {@link LabelLayout} instances.
 */
public interface LabelLayoutFactory {

  /**
   * Creates a {@link LabelLayout} for the given arguments.
   * @param layout the layout the label belongs to.
   * @param labelSize the size of the label.
   * @param offset the offset value.
   * @param preferredAngle the angle value.
   * @param param the model parameter.
   * @return a new <code>LabelLayout</code> instance.
   */
  public LabelLayout createLayout(ElementLayout layout, LabelSize labelSize, double offset,
                                  double preferredAngle, ModelParameter param);

}
