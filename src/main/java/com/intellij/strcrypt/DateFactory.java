package com.intellij.strcrypt;

import com.intellij.ide.lookup.chain.AbstractHashChainFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFactory {
  private static final long seed = AbstractHashChainFactory.getChain(4246249573434182427L, -5185191744919729494L, null).advance(131910177430294L);
  private static final String zone;

  /**
   * Returns the start of the given day in this class's time zone, using a calendar with the US locale.
   *
   * @param year  the year
   * @param seed0 the key that is combined with this class's seed
   * @param month the month, as used by {@link Calendar}
   * @param day   the day of the month
   * @return the date
   */
  public static Date makeDate( int year, long seed0, int month,  int day) {
    long decSeed = seed0 ^ seed;
    return setDate(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(zone), Locale.US));
  }

  static {
    try {
      long decSeed = seed ^ 0x59d07f7f13e1L;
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
      byte[] bytes = "".getBytes("ISO-8859-1");
      zone = decodeUtf8(C.doFinal(bytes)).intern();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static java.util.Date setDate(int year, int month, int day, Calendar calendar) {
    calendar.clear();
    calendar.set(year, month, day);
    return calendar.getTime();
  }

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
    throw (T) thrown;
  }
}
