/*
 * Helpers for io_2's hash chains: the sign of a chain key and the linking of two chains.
 * Its instances are the tables that io_2 notifies when its entries are reset.
 */
package com.intellij.ide.i.i;

public class iz
{
  // Told whether a chain key is positive; chains take keys of either sign, so nothing follows.
  static void a(boolean positive)
  {
  }

  // Links the second chain behind the first and returns the first.
  static ih a(ih first, ih second)
  {
    first.a(second);

    return first;
  }

  void c()
  {
  }

  void d()
  {
  }
}
