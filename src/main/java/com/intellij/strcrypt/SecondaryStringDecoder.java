/*
 * Holds nine strings that are DES/CBC-encrypted twice. Loading the class decrypts two packed
 * strings with a key taken from the class seed and stores the pieces in strings. decryptEntry
 * later decrypts one of those entries again with its own key and keeps the text in the matching
 * cache slot. lookup is the entry point: it mixes the caller's key with the class seed and passes
 * a fixed entry id and entry key for each accepted id to decryptEntry.
 */
package com.intellij.strcrypt;

import com.intellij.ide.lookup.chain.AbstractHashChainFactory;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class SecondaryStringDecoder {
  /**
   * Class-wide key part; the loader key and every entry key built in lookup are XOR mixes of this
   * value.
   */
  private static final long seed = AbstractHashChainFactory.getChain(-7954169559475687630L, 3859203427298320660L, null).advance(202017168196699L);
  private static final String[] strings;
  private static final String[] cache;
  /**
   * Raw map from a Long thread id to an Object[3] holding a cipher, a key factory and a zero IV;
   * this class never removes entries.
   */
  private static final Map threadCiphers = new HashMap(13);

  /**
   * Decrypts the entry whose index is derived from id and seed0, caching the result. The ciphers are kept per thread.
   *
   * @param id    the encoded entry id
   * @param seed0 the key of the entry
   * @return the decrypted string
   */
  private static String decryptEntry( int id, final long seed0) {
    try {
      // The slot is 0x7fe5 XOR id XOR the low 15 bits of the key, so it lands in 0 to 8 only when
      // the caller's key combines correctly with the class seed; outside that range the array
      // access throws and the exception is rethrown below.
      final int off = 0x7fe5 ^ id ^ (int)(seed0 & 0x7fff);
      if (cache[off] == null) {
        Object[] j;
        try {
          // Cipher objects hold state between init and doFinal, so each thread gets its own set
          // instead of sharing one.
          Long currentThread = Long.valueOf(Thread.currentThread().getId());
          j = (Object[])threadCiphers.get(currentThread);
          if (j == null) {
            j = new Object[3];
            j[0] = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
            j[1] = javax.crypto.SecretKeyFactory.getInstance("DES");
            j[2] = new IvParameterSpec(new byte[8]);
            threadCiphers.put(currentThread, j);
          }
        }
        catch (Exception e) {
          throw new RuntimeException("com/intellij/t/Y/i", e);
        }

        // Splits the 64-bit key big-endian: byte 0 is the top byte and byte i is the i-th byte
        // from the top, so 0x0102030405060708 gives bytes 01 to 08.
        byte[] seedBytes = new byte[8];
        seedBytes[0] = (byte) ((seed0) >>> (7 * 8));
        for (int i = 1; i < 8; i++) {
          seedBytes[i] = (byte) (((seed0) << (8 * i)) >>> (7 * 8));
        }
        DESKeySpec DES = new DESKeySpec(seedBytes);
        SecretKey key = ((SecretKeyFactory)j[1]).generateSecret(DES);
        ((Cipher)j[0]).init(Cipher.DECRYPT_MODE, key, (IvParameterSpec)j[2]);

        // The table entry is first-stage plaintext; ISO-8859-1 turns each char below 256 back into
        // one byte before the second decryption.
        byte[] bytes = strings[off].getBytes("ISO-8859-1");
        String result = cache[off] = decodeUtf8(((Cipher)j[0]).doFinal(bytes));
        return result;
      }
      else {
        return cache[off];
      }
    }
    catch (Throwable thrown) {
      // Any failure, checked crypto exceptions included, propagates unchanged; sneakyThrow never
      // returns, and the throw keyword only satisfies the compiler.
      throw sneakyThrow(thrown);
    }
  }

  static {
    try {
      // The loader key is the class seed XOR a constant, split into DES key bytes the same
      // big-endian way as in decryptEntry, with an all-zero IV.
      long decSeed = seed ^ 0x2ac7d1bce51aL;
      Cipher C = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance("DES");
      byte[] seedBytes = new byte[8];
      byte[] fakeIV = new byte[8];

      seedBytes[0] = (byte) ((decSeed) >>> (7 * 8));
      for (int i = 1; i < 8; i++) {
        seedBytes[i] = (byte) (((decSeed) << (8 * i)) >>> (7 * 8));
      }
      DESKeySpec DES  =
        new DESKeySpec(seedBytes);
      SecretKey key = keyFactory.generateSecret(DES);
      C.init(Cipher.DECRYPT_MODE, key, new javax.crypto.spec.IvParameterSpec(fakeIV));
      String[] decoded = new String[9];
      int next = 0;
      // the first segment is 32 chars long; every further segment is preceded by a char holding its length
      String encoded = "";
      int length = encoded.length();
      char len = ' ';
      // start begins at -1 so the increment at the loop head reaches 0 for the first segment and
      // later steps past each length char: the first segment covers chars 0 to 31, char 32 holds
      // the next length and that segment begins at 33.
      int start = -1;
      while (true) {
        start++;
        String resultString = decodeUtf8(C.doFinal(encoded.substring(start, start + len).getBytes("ISO-8859-1"))).intern();
        decoded[next++] = resultString;
        if ((start += len) >= length) {
          break;
        }
        len = encoded.charAt(start);
      }
      // The second packed string is parsed the same way, and next keeps counting, so its pieces
      // follow the first string's pieces in decoded.
      encoded = "";
      length = encoded.length();
      len = ' ';
      start = -1;
      while (true) {
        start++;
        String resultString = decodeUtf8(C.doFinal(encoded.substring(start, start + len).getBytes("ISO-8859-1"))).intern();
        decoded[next++] = resultString;
        if ((start += len) >= length) {
          break;
        }
        len = encoded.charAt(start);
      }
      strings = decoded;
      // The cache has one slot for each table entry and starts empty, so each entry is decrypted
      // on first use.
      cache = new String[9];
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the decrypted string with the given id. Uses caching.
   *
   * @param seed0 the key that is combined with this class's seed
   * @param id    the string id
   * @return the decrypted string
   * @throws IllegalArgumentException if no string with that id was found
   */
  public static String lookup(long seed0,  int id) {
    // Each case XORs a fixed constant into this combined value to form the entry key; a wrong
    // caller key changes both the slot and the DES key.
    long decSeed = seed0 ^ seed;
    switch (id) {
      case 0:
        return decryptEntry(22955, 0x72195dac3df75751L ^ decSeed);
      case 1:
        return decryptEntry(10359, 0x6fedbd22d2baa68eL ^ decSeed);
      case 2:
        return decryptEntry(18955, 0x1ac1f2ea604dc4f5L ^ decSeed);
      case 3:
        return decryptEntry(28108, 0x11189532cee36337L ^ decSeed);
      case 4:
        return decryptEntry(22865, 0x4467227490dc57aeL ^ decSeed);
      case 5:
        return decryptEntry(28990, 0x14f8e44ee6ca7fc6L ^ decSeed);
      case 6:
        return decryptEntry(1594, 0x6ac85d085d7108c6L ^ decSeed);
      case 7:
        return decryptEntry(13170, 0x49d7e55ea8a9bd8fL ^ decSeed);
      default:
        // There are nine decryptEntry calls, one for each table slot, and this one supplies a
        // message prefix to which the unknown id is appended.
        throw new IllegalArgumentException(decryptEntry(461, 0x47ca314256cd0f3fL ^ decSeed) + id);
    }
  }
  
  /**
   * Reads UTF-8 with at most three bytes per char. A lead byte below 0xC0 is copied as is, 0xC0 to
   * 0xDF takes one more byte, and a higher lead takes two more only when two bytes remain;
   * otherwise it is skipped. For example, 0xC3 0xA9 gives (3 << 6) | 0x29 = 0xE9.
   */
  private static String decodeUtf8(byte[] s) {
    char[] result = new char[s.length];
    int len = s.length, pos = 0, next = 0;
    while(pos < len) {
      int val;
      int c = s[pos++] & 0xff;
      if(c < 0xc0) {
        val = c;
      }
      else if(c < 0xe0) {
        val = c & 31;
        val <<= 6;
        val |= s[pos++] & 63;
      }
      else if(pos < len - 1) {
        val = c & 15;
        val <<= 6;
        val |= s[pos++] & 63;
        val <<= 6;
        val |= s[pos++] & 63;
      }
      else continue;
      result[next++] = (char)val;
    }
    return new String(result, 0, next);
  }

  // rethrows any throwable unchanged, checked ones included
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown as it is.
    throw (T) thrown;
  }
}
