/*
 * Label place for AutoRotationLabelModel: a ratio along one edge segment.
 */
package app.graph;

public class LabelModelParameter {
  private final double ratio;
  private final int segment;

  public LabelModelParameter(double ratio, int segment) {
    this.ratio = ratio;
    this.segment = segment;
  }

  public double getRatio() {
    return ratio;
  }

  public int getSegment() {
    return segment;
  }
}
