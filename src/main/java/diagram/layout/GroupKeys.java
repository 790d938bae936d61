/*
 * Keys of the graph's data providers that map an edge to its source group id and target group id
 * (null for an ungrouped end).
 */
package diagram.layout;

/**
 * Data provider keys for edge groups.
 */
public final class GroupKeys {
  public static final Object SOURCE_GROUP_KEY = "diagram.layout.GroupKeys.SOURCE_GROUP_KEY";
  public static final Object TARGET_GROUP_KEY = "diagram.layout.GroupKeys.TARGET_GROUP_KEY";

  private GroupKeys() {
  }
}
