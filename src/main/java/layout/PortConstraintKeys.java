/*
 * Keys under which a graph holds the port constraints and port groups of the edge ends.
 */
package layout;

/**
 * Data provider keys for port constraints and port groups.
 */
public interface PortConstraintKeys
{
  Object SOURCE_CONSTRAINT_KEY = "PortConstraintKeys.SOURCE_CONSTRAINT_KEY";
  Object TARGET_CONSTRAINT_KEY = "PortConstraintKeys.TARGET_CONSTRAINT_KEY";
  Object SOURCE_GROUP_KEY = "PortConstraintKeys.SOURCE_GROUP_KEY";
  Object TARGET_GROUP_KEY = "PortConstraintKeys.TARGET_GROUP_KEY";
}
