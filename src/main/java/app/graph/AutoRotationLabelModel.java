/*
 * Edge label model that slides labels along the edge and turns them with it: anchor ratios,
 * angle, density and distance from the edge.
 */
package app.graph;

public class AutoRotationLabelModel {
  private double anchorRatioX = 0.5, anchorRatioY = 0.5, angle, density = 1, distance;

  public double getAnchorRatioX() {
    return anchorRatioX;
  }

  public void setAnchorRatioX(double anchorRatioX) {
    this.anchorRatioX = anchorRatioX;
  }

  public double getAnchorRatioY() {
    return anchorRatioY;
  }

  public void setAnchorRatioY(double anchorRatioY) {
    this.anchorRatioY = anchorRatioY;
  }

  public double getAngle() {
    return angle;
  }

  public void setAngle(double angle) {
    this.angle = angle;
  }

  public double getDensity() {
    return density;
  }

  public void setDensity(double density) {
    this.density = density;
  }

  public double getDistance() {
    return distance;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }
}
