/*
 * Decrypts ten strings in two DES/CBC stages. Loading the class decrypts two packed strings, whose
 * segments are separated by length chars, into strings using a key derived from the class seed.
 * decryptEntry then decrypts a single entry again with its own key and stores the result in cache.
 * lookup accepts ids 1 and 4 to 11, turns the caller's key into an entry id and key for each, and
 * reports any other id with an IllegalArgumentException. The cipher set kept for each thread in
 * threadCiphers is re-keyed on every cache miss.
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

public class StringDecoder {
  /**
   * Class-wide key part; the loader key and all entry keys in lookup are derived from it by XOR.
   */
  private static final long seed = AbstractHashChainFactory.getChain(-5656071960140036717L, -6640778400219167682L, null).advance(12221530983254L);
  private static final String[] strings;
  private static final String[] cache;
  /**
   * Maps a Long thread id to an Object[3] holding the cipher, the key factory and a zero IV;
   * entries are never removed here.
   */
  private static final Map threadCiphers = new HashMap(13);

  /**
   * Returns the decrypted string with the given id. Uses caching.
   *
   * @param seed0 the key that is combined with this class's seed
   * @param id    the string id
   * @return the decrypted string
   * @throws IllegalArgumentException if no string with that id was found
   */
  public static String lookup(long seed0, int id) {
    // Each case below XORs a fixed constant into this value, so the caller's key must pair with
    // the class seed to yield valid slots and keys.
    long decSeed = seed0 ^ seed;
    switch (id) {
      case 1:
        return decryptEntry(22100, 0x24d12e94b4aed4adL ^ decSeed);
      case 4:
        return decryptEntry(28066, 0x1c67c6b2792def5aL ^ decSeed);
      case 5:
        return decryptEntry(16694, 0x899cc2d9c9343cdL ^ decSeed);
      case 6:
        return decryptEntry(26442, 0x19f311d888ca65b0L ^ decSeed);
      case 7:
        return decryptEntry(7388, 0x56520231a14d9e21L ^ decSeed);
      case 8:
        return decryptEntry(22697, 0x49e86481f93f5a55L ^ decSeed);
      case 9:
        return decryptEntry(11078, 0x3074d8e21264a9b9L ^ decSeed);
      case 10:
        return decryptEntry(24575, 0xba1434783da5d01L ^ decSeed);
      case 11:
        return decryptEntry(17168, 0x62557b1919f3c1e1L ^ decSeed);
      default:
        // There are ten decryptEntry calls for ten table slots; this one gives a message prefix,
        // and the rejected id is appended to it.
        throw new IllegalArgumentException(decryptEntry(11726, 0x76f91a8e88da2f3eL ^ decSeed) + id);
    }
  }

  static {
    try {
      // The loader key is the class seed XOR a constant, split into key bytes big-endian and used
      // with an all-zero IV.
      long decSeed = seed ^ 0x76376dcbfe5dL;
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
      String[] decoded = new String[10];
      int next = 0;
      // the first segment is 16 chars long; every further segment is preceded by a char holding its length
      String encoded = "";
      int length = encoded.length();
      char len = '\u0010';
      // Starting at -1 lets the increment at the loop head land on 0 and later skip each length
      // char: the first segment is chars 0 to 15, char 16 is the next length and that segment
      // starts at 17.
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
      // The second packed string is parsed the same way, and its pieces are appended after the
      // first string's because next carries on.
      encoded = "";
      length = encoded.length();
      len = '\u0010';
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
      // Ten empty cache slots pair with the ten table entries, and a null slot means the entry is
      // not yet decrypted.
      cache = new String[10];
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Decrypts the entry whose index is derived from id and seed0, caching the result. The ciphers are kept per thread.
   *
   * @param id    the encoded entry id
   * @param seed0 the key of the entry
   * @return the decrypted string
   */
  private static String decryptEntry( int id, final long seed0) {
    try {
      // The slot is 0x29a3 XOR id XOR the key's low 15 bits; it must fall in 0 to 9, or the array
      // access throws and the exception is rethrown below.
      final int off = 0x29a3 ^ id ^ (int)(seed0 & 0x7fff);
      if (cache[off] == null) {
        Object[] j;
        try {
          // Keying by thread id lets each thread reuse its own cipher objects instead of sharing
          // stateful ones.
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
          throw new RuntimeException("com/intellij/t/Y/Y", e);
        }

        byte[] seedBytes = new byte[8];
        // The key is split big-endian into eight bytes, so 0x0102030405060708 gives 01 to 08.
        seedBytes[0] = (byte) ((seed0) >>> (7 * 8));
        for (int i = 1; i < 8; i++) {
          seedBytes[i] = (byte) (((seed0) << (8 * i)) >>> (7 * 8));
        }
        DESKeySpec DES = new DESKeySpec(seedBytes);
        SecretKey key = ((SecretKeyFactory)j[1]).generateSecret(DES);
        ((Cipher)j[0]).init(Cipher.DECRYPT_MODE, key, (IvParameterSpec)j[2]);

        // ISO-8859-1 maps each first-stage char below 256 back to one byte for the second
        // decryption.
        byte[] bytes = strings[off].getBytes("ISO-8859-1");
        String result = cache[off] = decodeUtf8(((Cipher)j[0]).doFinal(bytes));
        return result;
      }
      else {
        return cache[off];
      }
    }
    catch (Throwable thrown) {
      // Failures propagate unchanged, checked ones included.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Reads UTF-8 one to three bytes at a time; a three-byte lead is used only when two bytes follow
   * it, otherwise it is skipped. For example, 0xE2 0x82 0xAC gives (2 << 12) | (2 << 6) | 0x2C =
   * 0x20AC. The char array is sized to the byte count because each char uses at least one byte.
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
    // The cast to T is erased at run time, so the throwable passes through unwrapped.
    throw (T) thrown;
  }
}
