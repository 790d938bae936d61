/*
 * The layers of a layering, from the first to the last.
 */
package layout.hierarchic.sameLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A sequence of layers.
 */
class Layers {
  private final List<Layer> layers = new ArrayList<Layer>();

  void add(Layer layer) {
    layers.add(layer);
  }

  int size() {
    return layers.size();
  }

  Layer getLayer(int index) {
    return layers.get(index);
  }
}
