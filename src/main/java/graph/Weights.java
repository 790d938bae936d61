/*
 * Double weights of the edges of a Network; an edge never given one weighs 0.
 */
package graph;

import app.graph.WeightMap;

/**
 * Edge weights that can be added to.
 */
public class Weights extends WeightMap
{
  public void add(Edge e, double weight)
  {
    setDouble(e, getDouble(e) + weight);
  }
}
