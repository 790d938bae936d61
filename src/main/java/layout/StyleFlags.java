/*
 * Style bits of a label in one byte: the low four bits are the primary group, the high four the
 * secondary group. Bit 0 marks a label that lies on its edge.
 */
package layout;

/**
 * Style bits of a label.
 */
public class StyleFlags
{
  private final byte bits;

  private StyleFlags(byte bits)
  {
    this.bits = bits;
  }

  public static StyleFlags of(byte bits)
  {
    return new StyleFlags(bits);
  }

  public int primaryBits()
  {
    return bits & 0x0F;
  }

  public int secondaryBits()
  {
    return bits & 0xF0;
  }

  public boolean isOnLine()
  {
    return (bits & 0x01) != 0;
  }
}
