/*
 * Creates the hash chains that the string-hiding classes read their seeds from.
 */
package com.intellij.ide.lookup.chain;

import com.intellij.ide.i.i.ih;
import com.intellij.ide.i.i.io_2;

public abstract class AbstractHashChainFactory
{
  public static Chain getChain(long k1, long k2, Object attachment)
  {
    ih chain = io_2.a(k1, k2, attachment);

    return chain::a;
  }

  public interface Chain
  {
    long advance(long k);
  }
}
