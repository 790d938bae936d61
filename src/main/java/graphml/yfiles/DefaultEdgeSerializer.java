/*
 * Gives AbstractEdgeSerializer the element name DefaultEdge, the yworks graphml namespace and a
 * null data key; GraphmlIOHandler registers it for edges.
 */
package graphml.yfiles;

/**
 * The default GraphML edge serializer.
 */
final class DefaultEdgeSerializer extends AbstractEdgeSerializer
{

  /**
   * {@inheritDoc}
   */
  public String getElementName()
  {
    return "DefaultEdge";
  }

  /**
   * {@inheritDoc}
   */
  public String getNamespaceUri()
  {
    return "http://www.yworks.com/xml/graphml";
  }

  /**
   * This serializer has no data key. 
   */
  public String getDataKey()
  {
    return null;
  }
}
