/*
 * Holds a model reference and a StyleFlags value for one element, both reachable through plain
 * accessors. The flags can be set as a whole object or rebuilt from a raw byte through
 * StyleFlags.of. Reading the byte back combines the flags' primary and secondary bits, so a getter
 * returns the union of both groups, not necessarily the exact byte that was set.
 */
package layout;

/**
 * Convenient storage of additional layouter-data like style flag information.
 * 
 * @see EdgeLabelLayout
 * @see StyleFlags
 */
public class StyledNodeData extends LayoutDataBase implements EdgeLabelLayout
{
  private EdgeLabelModel nodeRef;
  private StyleFlags styleFlags;

  public StyledNodeData()
  {
    // Starts from flags built from the all-clear byte, so styleFlags is never null.
    this.styleFlags = StyleFlags.of((byte)0);
  }

  /**
   * @return Returns the stored model reference.
   */
  public EdgeLabelModel getNodeRef()
  {
    return nodeRef;
  }

  /**
   * @param nodeRef The model reference to store.
   */
  public void setNodeRef(final EdgeLabelModel nodeRef)
  {
      this.nodeRef = nodeRef;
  }

  /**
   * Sets the style bits for this instance. The style flags are created from
   * the given bits.
   * @param styleBits the bits to create the style flags from.
   * @see StyleFlags
   * @see #getStyleBits()
   */
  public void setStyleBits(final byte styleBits)
  {
    this.styleFlags = StyleFlags.of(styleBits);
  }

  /**
   * Gets the combined bits of the current style flags.
   * @return the current style bits.
   * @see #setStyleBits(byte)
   */
  public byte getStyleBits()
  {
    // The union of both bit groups is returned. If they overlap in one position, that bit still
    // reads as a single set bit.
    return (byte)(this.styleFlags.primaryBits() | this.styleFlags.secondaryBits());
  }

  /**
   * Defines the style flags.
   * @param styleFlags the new style flags
   * @throws IllegalArgumentException if <code>styleFlags = null</code>
   * @see #getStyleFlags()
   */
  public void setStyleFlags(final StyleFlags styleFlags)
  {
    // setStyleFlags rejects null, which keeps getStyleBits and getStyleFlags from ever seeing
    // null. setNodeRef, by contrast, accepts null.
    if(styleFlags == null)
      throw new IllegalArgumentException("null");

    this.styleFlags = styleFlags;
  }

  /**
   * Gets the style flags.
   * @return the current style flags.
   * @see #setStyleFlags(StyleFlags)
   */
  public StyleFlags getStyleFlags()
  {
    return styleFlags;
  }
}
