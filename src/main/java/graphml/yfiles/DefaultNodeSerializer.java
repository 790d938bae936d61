/*
 * Gives AbstractNodeSerializer the element name DefaultNode, the yworks graphml namespace and a
 * null data key; GraphmlIOHandler registers it for nodes.
 */
package graphml.yfiles;

/**
 * The default GraphML node serializer.
 */
final class DefaultNodeSerializer extends AbstractNodeSerializer
{

  /**
   * {@inheritDoc}
   */
  public String getElementName()
  {
    return "DefaultNode";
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
