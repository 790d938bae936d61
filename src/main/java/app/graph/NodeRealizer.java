/*
 * Draws a node as its configuration says. updateFromConfiguration re-reads the configuration;
 * configurationChanged marks the drawing stale.
 */
package app.graph;

public class NodeRealizer {
  RealizerConfig config;
  /**
   * Name of the configuration last read.
   */
  String configName;
  /**
   * Counts reported configuration changes; a display redraws when it differs from what it drew.
   */
  int revision;

  void updateFromConfiguration() {
    configName = config.name;
  }

  void configurationChanged() {
    ++revision;
  }
}
