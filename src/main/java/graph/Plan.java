/*
 * The result of a placement run: the chosen candidate vertices, one for each placed task.
 */
package graph;

/**
 * A chosen set of vertices.
 */
public interface Plan
{
  Cursor getEntries();
}
