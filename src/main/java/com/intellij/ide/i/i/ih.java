/*
 * A hash chain: the public instance methods of io_2, so that chains can be linked and advanced
 * through this type.
 */
package com.intellij.ide.i.i;

public interface ih
{
  long a(long k2);

  void b(long t);

  void a(ih n);

  boolean b(ih n);

  int[] b();
}
