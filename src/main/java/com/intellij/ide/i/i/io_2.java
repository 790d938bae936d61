/*
 * Keeps a static, growing table of keyed entries and takes every lookup, order, hash and step
 * value from the static five-argument a, which moves each set bit of a 64-bit key by its signed
 * entry in a shift table and keeps bits m..n. The static initializer fills f, records its size in
 * i and stable-sorts it. c(long) maps a key's top 12 permuted bits to a position, returning the
 * entry there if it is below i and otherwise appending a new one. b(iz) installs a 64-entry shift
 * table in e; while e is empty, as the static initializer leaves it, every key lands on position
 * 0. Entries can be chained so that a(long) passes its input down.
 */
package com.intellij.ide.i.i;

import java.util.Vector;

/**
 * Each instance is either a table entry in f or a free-standing keyed object. hashCode and equals
 * read the mutable key a, so an instance put in a hash-based collection and then stepped with
 * a(long) may no longer be found under its old hash.
 */
public class io_2 implements ih
{
  /**
   * Running 64-bit key state. The constructor sets it, only a(long) changes it, and every window
   * reads it, so hashCode, equals and b(ih) all move with it.
   */
  private long a;
  /**
   * The shift table this instance was built with. It is the very array e named at construction,
   * shared with every instance built while e named that array, not a copy of it.
   */
  private int[] b;
  /**
   * Next instance in the chain, or null at the end. a(ih) appends at the far end and a(long)
   * forwards each input to it.
   */
  private ih c;
  /**
   * Value XORed into the key together with each a(long) input. It is 0 until b(long) sets it.
   */
  private long d;
  /**
   * Refers to the same single-bit mask array as k and is passed along with b to every window
   * computation.
   */
  private long[] j;
  /**
   * k[x] is a long with only bit x set, for x from 0 to 63, so k holds exactly 64 masks.
   */
  private static long[] k;
  /**
   * Current shift table handed to each new instance. After the static initializer it is empty;
   * b(iz) replaces it with 64 signed entries, and c(long) swaps it for a clone whenever f's size
   * is a multiple of 128 before an append.
   */
  static int[] e;
  /**
   * Ordered table of entries. a0 fills it, only c(long) grows it after that, and c() reorders it
   * in place; indices below i are the ones c(long) looks up.
   */
  private static Vector f;
  /**
   * Non-null attachments passed to the three-argument a, kept in call order; entries are only ever
   * added here.
   */
  private static Vector m;
  /**
   * Size of f as last recorded by the static initializer or by a(iz). c(long) returns existing
   * entries only for positions below it, so entries appended later stay out of lookup until a(iz)
   * records the size again.
   */
  private static int i;
  /**
   * Single object made once in the static initializer; g() returns this same instance on every
   * call.
   */
  private static Object o;
  /**
   * Lowest bit of the window c(long) reads. With the top of that window at bit 63 the position
   * spans 12 bits, 0 to 4095.
   */
  private static int h = 52;
  /**
   * Block size for c(long): when f's size is a multiple of 128 before an append, e is first
   * replaced by a clone, so each run of 128 new entries shares its own array.
   */
  private static int l = 128;
  /**
   * Depth bound for the merge sort. Ranges are halved for at most 16 levels; the deepest calls
   * merge their halves unsorted, which is in order only while each half holds at most one entry,
   * so tables of up to 131072 entries come out fully sorted.
   */
  private static int n = 17;

  static {
    // Filled first because the constructor stores the k reference in j and a0 builds instances. h,
    // l and n already hold their values, as their initializers come earlier in the class.
    k = new long[64];
    long mask = 1;
    for (int index = 0; index < 64; index++)
    {
      // Gives k[x] = 1L << x: k[0] = 1, k[3] = 8, and k[63] is the sign bit, equal to
      // Long.MIN_VALUE.
      k[index] = mask; mask <<= 1;
    }

    // Made once here, so every call to g() gets the same instance.
    o = new Object();

    // Both vectors must exist before a0 appends to f.
    m = new Vector();
    f = new Vector();

    // a0 fills f and leaves e as a fresh empty array, so every entry in f at this point carries an
    // empty table.
    a0();

    // Recording the size after a0 makes every prefilled entry reachable through c(long). Entries
    // c(long) appends later are not reachable until a(iz) records the size again.
    i = f.size();

    // Sorts f by each entry's top 8 window bits. The prefilled entries all carry empty tables, so
    // each key compares as 0, every comparison keeps the left entry first, and the order stays
    // exactly as a0 added it.
    c();
  }

  public static Object g()
  {
    return o;
  }

  /**
   * Builds two fresh instances from k1 and k2 with the current e. Neither is looked up in f nor
   * added to it, and the result is whatever iz.a returns for the pair; the attachment is only
   * recorded.
   */
  public static ih a(long k1, long k2, Object attachment) {
    // The positivity test of k1 is handed to iz.a as a boolean. k2 gets no such test and reaches d
    // unchanged, whether zero or negative.
    iz.a(k1 > 0L);

    // d(k1) runs before d(k2), and neither changes e, so both instances share the same shift
    // array. No table lookup happens here, unlike in c(long).
    ih created = iz.a(d(k1), d(k2));

    // Null attachments are skipped. Others are appended to m after the pair is built, so m's order
    // follows the order of these calls.
    if (attachment != null) m.addElement(attachment);

    return created;
  }

  /**
   * Returns a table entry for key k1, or a new one. The position is the key's permuted top 12
   * bits; an existing entry is returned only for positions below i, otherwise a fresh instance is
   * appended, so the same key can append more than one entry before a(iz) raises i.
   */
  static ih c(long k1)
  {
    // Window 52..63: leftShift is 63 − 63 = 0 and rightShift is 52 + 63 − 63 = 52, so the value is
    // the top 12 permuted bits, 0..4095, and the cast to int is exact. If those bits read 0x00A,
    // position is 10 and, with i = 500, f's entry 10 is returned. With an empty e the bit loop
    // sets nothing, so position is 0.
    int position = (int) a(k1, h, 63, e, k);

    // f never shrinks, and i was f's size when it was recorded, so any position below i is a valid
    // index into f.
    if (position < i) {
      return (ih) f.elementAt(position);
    }

    // a fresh copy of the shift table for every block of new entries
    if (f.size() % l == 0) e = (int[]) e.clone();

    // Built after the possible clone, so it shares the array of its run of 128. It lands at index
    // f.size(), which is at least i, so a later c(long) can only return it once a(iz) records the
    // size again.
    io_2 created = new io_2(k1);
    f.addElement(created);

    return created;
  }

  /**
   * Unlike c(long), builds a fresh instance with the current e and leaves f and i untouched.
   */
  private static ih d(long key)
  {
    return new io_2(key);
  }

  /**
   * Makes every entry appended by c(long) so far reachable, puts the table in top-8-bit order, and
   * only then calls estringTable.d().
   */
  static void a(iz estringTable)
  {
    // Taken before the sort; sorting keeps f's size, so swapping these two steps would give the
    // same i.
    i = f.size();

    // After sorting, a position can name a different entry than before, so a key that c(long)
    // mapped to position p may now return another entry.
    c();

    estringTable.d();
  }

  /**
   * Sorts f with the tables its entries already hold, then installs a new 64-entry shift table in
   * e, then calls estringTable.c(). Entries already in f keep their own tables; only instances
   * made after this call pick up the new one.
   */
  static void b(iz estringTable)
  {
    c();

    // One signed shift per bit position: entry x moves seed bit x right by that many places if
    // positive and left if negative. The static a needs at most 64 entries because it tests bit x
    // with k[x]. A new array object is made on every call, so instances built from an earlier e
    // are unaffected.
    e = new int[] {
      -7, -7, -46, -10, -53, -22, -28, 7, 7, -8, 
      -10, -33, -19, 10, -26, -10, -25, 8, -19, -40, 
      10, -3, -20, -23, 3, 10, -3, 22, -26, 3, 
      -9, 19, -24, -18, 28, -3, -9, 19, 3, 9, 
      26, 25, 20, -18, 33, 9, 23, -11, 46, -14, 
      -3, 18, -8, 3, 26, -7, 24, 53, 11, 40, 
      8, 18, 7, 14 };

    estringTable.c();
  }

  /**
   * Stores the key and takes e and k by reference. Every instance built while e names one array
   * shares it, and a later change of e does not change this instance's b.
   */
  private io_2(long k1)
  {
    this.a = k1;

    this.b = e;
    this.j = k;
  }

  public long a(long k2)
  {
    // Window 8..55: leftShift 63 − 55 = 8 drops bits 56..63, and rightShift 8 + 63 − 55 = 16 moves
    // bit 8 to bit 0, leaving a 48-bit value. It is taken before the update below, so the call
    // returns a value from the key as it stood on entry.
    long k1 = a(this.a, 8, 55, this.b, this.j);

    // Mixes the input and d into the key. With a = 0b1100, k2 = 0b0101 and d = 0, a becomes
    // 0b1001; when d equals k2 the key stays unchanged.
    this.a = (this.a ^ (k2 ^ this.d));

    // Each linked instance gets the same k2 but mixes in its own d and steps its own key. Their
    // results are dropped, and only this instance's window is returned.
    if (this.c != null) this.c.a(k2);

    return k1;
  }

  /**
   * Sets the value mixed into each later a(long) call; the key itself is not touched until then.
   */
  public void b(long t)
  {
    this.d = t;
  }

  /**
   * Adds n at the end of this instance's chain, walking down one link per nested call.
   */
  public void a(ih n)
  {
    // An instance never links to itself; the call then does nothing. The same test runs at each
    // node on the way down, so the walk also stops if it reaches n inside the chain.
    if (this == n) return;

    // An empty slot takes n as the next link. Otherwise the request goes to the next node, so
    // appending to a chain of L nodes takes up to L nested calls.
    if (this.c == null) {
      this.c = n;
    }
    else this.c.a(n);
  }

  /**
   * Window 0..7: leftShift 56 and rightShift 56 leave the low 8 permuted bits, so hash codes range
   * from 0 to 255. equals compares bits 0..55, which include these, so equal instances share a
   * hash code; stepping the key with a(long) changes it.
   */
  public int hashCode()
  {
    return (int) a(this.a, 0, 7, this.b, this.j);
  }

  /**
   * Two io_2 instances are equal when their permuted low 56 bits match. Anything that is not an
   * io_2 is unequal, and an instance is always equal to itself.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o instanceof io_2)) {
      // Window 0..55: shifts of 8 and 8 keep the low 56 bits. Each side is permuted with its own
      // table, so two instances with the same key but different tables can differ. Two instances
      // with empty tables always compare equal, since both windows are 0.
      long k1 = a(this.a, 0, 55, this.b, this.j);

      io_2 n = (io_2) o;

      long k2 = a(n.a, 0, 55, n.b, n.j);

      // Only the 56-bit windows count; links, d and permuted bits 56..63 play no part.
      if (k1 != k2) return false;

      return true;
    }

    return false;
  }

  /**
   * Orders two entries by their top 8 permuted bits and returns true when this value is at most
   * the other's. Ties give true, which keeps the merge stable; a non-io_2 argument and this
   * instance itself also give true.
   */
  public boolean b(ih n) {
    if (this == n) return true;
    if ((n instanceof io_2)) {
      // Window 56..63: leftShift 0 and rightShift 56 + 63 − 63 = 56, so the value lies in 0..255.
      long v1 = a(this.a, 56, 63, this.b, this.j);

      io_2 l = (io_2) n;

      long v3 = a(l.a, 56, 63, l.b, l.j);

      // Both values lie in 0..255, so the difference stays between −255 and 255 and cannot
      // overflow. For example 40 − 90 = −50 gives true, and 90 − 40 = 50 gives false.
      long result = v1 - v3;

      if (result > 0L) return false;

      return true;
    }

    return true;
  }

  /**
   * Returns the table array itself, not a copy. Writing into it changes the windows of every
   * instance that shares it and, while e names it, of instances built later.
   */
  public int[] b() {
    return this.b;
  }

  /**
   * Low n permuted bits of the key, for n from 1 to 64. With n = 8 this is the same window
   * hashCode reads.
   */
  private long a(int n)
  {
    long win = a(this.a, 0, n - 1, this.b, this.j);

    return win;
  }

  /**
   * Permuted bits m..n of the key, shifted down to bit 0; expects 0 ≤ m ≤ n ≤ 63.
   */
  private long a(int m, int n)
  {
    long win = a(this.a, m, n, this.b, this.j);

    return win;
  }

  // Moves every set bit of seed by its entry in shifts, then keeps bits m..n of the result.
  private static long a(long seed, int m, int n, int[] shifts, long[] masks)
  {
    // Starts at zero, and bits are set below only for set seed bits, so a zero seed or an empty
    // table always yields 0.
    long result = 0L;

    // The table length bounds the loop. Since bit x of the seed is tested with k[x], the table
    // must hold at most 64 entries; an empty table skips the loop.
    int size = shifts.length;

    for (int i = 0; i < size; i++) {
      // Non-zero exactly when seed bit i is set, and then equal to k[i].
      long bit = seed & k[i];
      int shift = shifts[i];

      if (bit != 0L)
      {
        // A positive entry moves the bit toward bit 0, a negative one toward bit 63, and zero
        // leaves it in place: set bit 10 with shift 3 lands on bit 7, and with shift −3 on bit 13.
        // A bit moved past either end vanishes, as bit 2 with shift 5 does. The unsigned >>> keeps
        // the sign bit from spreading when bit 63 moves right.
        if (shift > 0) {
          bit >>>= shift;
        }
        else if (shift < 0) bit <<= -shift;

        // Bits are OR-ed in, so two seed bits sent to the same place leave a single 1, and the two
        // keys that differ only in those bits give the same result.
        result |= bit;
      }
    }

    int width = 64;

    // Shifting left by 63 − n moves bit n to bit 63 and drops everything above it. For n = 63 no
    // shift is needed, hence the test.
    int leftShift = width - 1 - n;
    if (leftShift > 0) result <<= leftShift;

    // Shifting right by m + 63 − n brings what was bit m down to bit 0 with zeros above, leaving n
    // − m + 1 bits. For m = 8 and n = 55 this means left 8, then right 16, giving a 48-bit value;
    // m = 0 with n = 63 needs neither shift and returns the whole permuted value.
    int rightShift = m + width - 1 - n;
    if (rightShift > 0) result >>>= rightShift;

    return result;
  }

  private static void c()
  {
    // backup needs as many slots as f, because the merge writes into it with setElementAt, which
    // only replaces existing slots; copying f's entries creates those slots.
    int size = f.size();
    Vector backup = new Vector(size);
    for (int i = 0; i < size; i++) {
      backup.addElement(f.elementAt(i));
    }
    // For an empty f, q is −1 and nothing is sorted; for one entry, p equals q and nothing moves
    // either.
    int p = 0; int q = f.size() - 1;

    // Starts at depth 0, rearranges f in place, and leaves backup holding stale copies used only
    // as scratch.
    a(p, q, f, backup, 0);
  }

  // Merge sort by b(ih); recursion stops below depth n.
  private static void a(int p, int q, Vector source, Vector backup, int depth)
  {
    // A range of one entry or none is already sorted.
    if (p < q) {
      // The left half is never the smaller one: for p = 3 and q = 7, middle is 5, giving halves
      // 3..5 and 6..7.
      int middle = p + (q - p) / 2;

      // Counts this level, so the top call reaches 1 here and its two halves are sorted at depth
      // 2.
      depth++;

      // Past the bound the halves are merged as they stand, which orders the range only when each
      // half is already ordered, as single entries are.
      if (depth < n) {
        a(p, middle, source, backup, depth);

        a(middle + 1, q, source, backup, depth);
      }

      // Runs after both halves are done, so it reads them in their sorted order.
      a(p, middle, q, source, backup);
    }
  }

  /**
   * Merges the runs p..middle and middle+1..q of source back into source, with backup holding a
   * copy of the range.
   */
  private static void a(int p, int middle, int q, Vector source, Vector backup)
  {
    // i reads the left run and j the right run, while p from here on serves as the write position.
    int i = p; int j = middle + 1;

    // Copying the range first means that writes into source never overwrite an entry that has not
    // been read yet.
    for (int l = p; l <= q; l++) {
      backup.setElementAt(source.elementAt(l), l);
    }

    // Stops as soon as either run is used up.
    while ((i <= middle) && (j <= q)) {
      ih left = (ih) backup.elementAt(i);
      ih right = (ih) backup.elementAt(j);
      // On a tie b(ih) returns true and the left entry goes first, so entries with equal keys keep
      // their previous relative order.
      if (left.b(right))
        source.setElementAt((ih) backup.elementAt(i++), p);
      else {
        source.setElementAt((ih) backup.elementAt(j++), p);
      }p++;
    }
    // Only the left run can leave entries that need copying. When the left run runs out first, the
    // write position equals j, so the rest of the right run already sits in place at the end of
    // the range; for p = 0, middle = 1 and q = 3, if both right entries go first, the left two are
    // copied to 2 and 3.
    for (; 
      i <= middle; i++) { source.setElementAt(backup.elementAt(i), p); p++;
    }
  }

  // Fixed table entries; each block gets its own copy of the shift table.
  private static void a0()
  {
    // Starts the fill with an empty table, so each entry built in this method keeps an empty array
    // and all its windows come out 0.
    e = new int[0];

    // Entries are appended in the order written and land at indices 0, 1, 2 and on; until a sort
    // moves them, position x in c(long) returns the x-th one listed.
    f.addElement(new io_2(-2949597354365308692L));
    f.addElement(new io_2(-8169490131512830942L));
    f.addElement(new io_2(-8169494527411858398L));
    f.addElement(new io_2(3849918783901392989L));
    f.addElement(new io_2(3582777809662260931L));
    f.addElement(new io_2(3332036696470142105L));
    f.addElement(new io_2(-4681703824183446274L));
    f.addElement(new io_2(8801408296185482426L));
    f.addElement(new io_2(2032695011607801439L));
    f.addElement(new io_2(-7876150963018525652L));
    f.addElement(new io_2(6899753578795327536L));
    f.addElement(new io_2(-8358395741269696841L));
    f.addElement(new io_2(6826228349761618543L));
    f.addElement(new io_2(5699221943626649827L));
    f.addElement(new io_2(-3448254748128326469L));
    f.addElement(new io_2(4440491658156266558L));
    f.addElement(new io_2(7629645253492671505L));
    f.addElement(new io_2(-3469962708723011889L));
    f.addElement(new io_2(-5172386990972291564L));
    f.addElement(new io_2(380959429429644543L));
    f.addElement(new io_2(2111229483563064974L));
    f.addElement(new io_2(6693864219162612353L));
    f.addElement(new io_2(-2092325223874832731L));
    f.addElement(new io_2(-2525298635388460832L));
    f.addElement(new io_2(-293281304245288752L));
    f.addElement(new io_2(3129600268335805487L));
    f.addElement(new io_2(1305349150698764378L));
    f.addElement(new io_2(8324110433472367268L));
    f.addElement(new io_2(6599801776822459067L));
    f.addElement(new io_2(-456015029028166594L));
    f.addElement(new io_2(8598987968560314980L));
    f.addElement(new io_2(-7977980586157794600L));
    f.addElement(new io_2(714523186003990532L));
    f.addElement(new io_2(2061722922428614306L));
    f.addElement(new io_2(-4803569475663271230L));
    f.addElement(new io_2(1681408209565078065L));
    f.addElement(new io_2(4013616978169484900L));
    f.addElement(new io_2(-4670719550759687027L));
    f.addElement(new io_2(-6792360086999384917L));
    f.addElement(new io_2(-3636114503675900736L));
    f.addElement(new io_2(-2465315031644574586L));
    f.addElement(new io_2(6590430341222218375L));
    f.addElement(new io_2(4902122664417735321L));
    f.addElement(new io_2(7568599713769017974L));
    f.addElement(new io_2(-6882000094802413981L));
    f.addElement(new io_2(7595734874908495949L));
    f.addElement(new io_2(-1237343608701794743L));
    f.addElement(new io_2(-5813000414339151816L));
    f.addElement(new io_2(1004994893418755778L));
    f.addElement(new io_2(-2370715664874193249L));
    f.addElement(new io_2(2354059659495690460L));
    f.addElement(new io_2(-6608350888094994177L));
    f.addElement(new io_2(1057296448892733480L));
    f.addElement(new io_2(-2635771616302305259L));
    f.addElement(new io_2(-8531735837630136070L));
    f.addElement(new io_2(-2218209632457720268L));
    f.addElement(new io_2(-7106984847798472555L));
    f.addElement(new io_2(-6973057689864625579L));
    f.addElement(new io_2(3180112724814088446L));
    f.addElement(new io_2(4440491658156233790L));
    f.addElement(new io_2(-2414750702195514821L));
    f.addElement(new io_2(5418774473075325060L));
    f.addElement(new io_2(880600800703187978L));
    f.addElement(new io_2(-1741690236465642940L));
    f.addElement(new io_2(-612164637754393500L));
    f.addElement(new io_2(185742486646350497L));
    f.addElement(new io_2(5344694068780283411L));
    f.addElement(new io_2(2773866113757155494L));
    f.addElement(new io_2(-4194239667919468406L));
    f.addElement(new io_2(3936865565196713713L));
    f.addElement(new io_2(619280886557272718L));
    f.addElement(new io_2(-7511681231406834124L));
    f.addElement(new io_2(1798270467339296262L));
    f.addElement(new io_2(-7875865021275827156L));
    f.addElement(new io_2(-2894438490872755691L));
    f.addElement(new io_2(4183316389450513031L));
    f.addElement(new io_2(-6033555264369826276L));
    f.addElement(new io_2(4781343495006319111L));
    f.addElement(new io_2(3208319289260389451L));
    f.addElement(new io_2(3670944406162994787L));

    // Swaps in a clone before the next run. Cloning an empty array gives another empty array, so
    // the entries after this point refer to a different array object with the same empty contents.
    e = ((int[])e.clone());

    f.addElement(new io_2(-1287657872737035181L));
    f.addElement(new io_2(-1590056070339496377L));
    f.addElement(new io_2(-3695515474260549043L));
    f.addElement(new io_2(8809191517679019221L));
    f.addElement(new io_2(-68024639723157272L));
    f.addElement(new io_2(-3952927999948172664L));
    f.addElement(new io_2(3869247996525611246L));
    f.addElement(new io_2(-1307011109028591460L));
    f.addElement(new io_2(-6381120688165174242L));
    f.addElement(new io_2(-6515624300515405607L));
    f.addElement(new io_2(-312476754150516498L));
    f.addElement(new io_2(6107590117193031858L));
    f.addElement(new io_2(-3962179698726163747L));
    f.addElement(new io_2(5268968593226549951L));
    f.addElement(new io_2(5920178740005727842L));
    f.addElement(new io_2(-5094654973867585518L));
    f.addElement(new io_2(6187369616677313579L));
    f.addElement(new io_2(1057058428801060933L));
    f.addElement(new io_2(4455369555860750485L));
    f.addElement(new io_2(-1102687942635793352L));
    f.addElement(new io_2(-637580299520692010L));
    f.addElement(new io_2(-4737381336080715040L));
    f.addElement(new io_2(2063479767822818433L));
    f.addElement(new io_2(-5133059153241927941L));
    f.addElement(new io_2(-4684346525821177215L));
    f.addElement(new io_2(-1847755760461414788L));
    f.addElement(new io_2(2272288711102258371L));
    f.addElement(new io_2(-896371606112575274L));
    f.addElement(new io_2(6682951873427116781L));
    f.addElement(new io_2(2656901409263896601L));
    f.addElement(new io_2(277184210513551066L));
    f.addElement(new io_2(-6664651077621728212L));
    f.addElement(new io_2(-6657481111789047199L));
    f.addElement(new io_2(443177675283204300L));
    f.addElement(new io_2(-2220468085195513112L));
    f.addElement(new io_2(-8596984004018666835L));
    f.addElement(new io_2(-7960467905691581765L));
    f.addElement(new io_2(-6677696053933595599L));
    f.addElement(new io_2(1027117493756656278L));
    f.addElement(new io_2(7642891838774726668L));
    f.addElement(new io_2(1564660258278877200L));
    f.addElement(new io_2(-3873786462568118161L));
    f.addElement(new io_2(2391042776719287368L));
    f.addElement(new io_2(381150666359736384L));
    f.addElement(new io_2(6829809849272285882L));
    f.addElement(new io_2(-454407364259603962L));
    f.addElement(new io_2(-8552169268727681288L));
    f.addElement(new io_2(-5424421606504728902L));
    f.addElement(new io_2(-7504933075986386877L));
    f.addElement(new io_2(-5546065141910127063L));
    f.addElement(new io_2(-8553359150674825115L));
    f.addElement(new io_2(-5435232889508673387L));
    f.addElement(new io_2(6260678092967357456L));
    f.addElement(new io_2(-810036713769227096L));
    f.addElement(new io_2(3124559903763789424L));
    f.addElement(new io_2(2267050991540701313L));
    f.addElement(new io_2(3493095480149441561L));
    f.addElement(new io_2(-6952923467783725029L));
    f.addElement(new io_2(6963490633585772244L));
    f.addElement(new io_2(5536173590562477254L));
    f.addElement(new io_2(-151788123822756732L));
    f.addElement(new io_2(-1591442277512312085L));
    f.addElement(new io_2(5572035365485789359L));
    f.addElement(new io_2(-7540781885118447515L));
    f.addElement(new io_2(-3902894255373228476L));
    f.addElement(new io_2(1356375116399814335L));
    f.addElement(new io_2(-7483022080523054080L));
    f.addElement(new io_2(3523175977393670795L));
    f.addElement(new io_2(7005419333117396677L));
    f.addElement(new io_2(-5028363663913866502L));
    f.addElement(new io_2(-6473078889343045964L));
    f.addElement(new io_2(2653886402449655341L));
    f.addElement(new io_2(7732408114430800059L));
    f.addElement(new io_2(4172574217943995052L));
    f.addElement(new io_2(4326636490256016121L));
    f.addElement(new io_2(3626934180398495998L));
    f.addElement(new io_2(5404711357297597468L));
    f.addElement(new io_2(-8531709630304539089L));
    f.addElement(new io_2(4306224332679061742L));
    f.addElement(new io_2(-5928304597779140034L));
    f.addElement(new io_2(-5265373540700220789L));
    f.addElement(new io_2(7209949108542572054L));
    f.addElement(new io_2(1691414343267994834L));
    f.addElement(new io_2(-6795414431247834041L));
    f.addElement(new io_2(-8413783316732199201L));
    f.addElement(new io_2(208746898283210840L));
    f.addElement(new io_2(3552308838473621130L));
    f.addElement(new io_2(-7492988486595179414L));
    f.addElement(new io_2(7946313508415741641L));
    f.addElement(new io_2(-8113666297886032669L));
    f.addElement(new io_2(9006978328614333588L));
    f.addElement(new io_2(4929678253287248569L));
    f.addElement(new io_2(-4911041009250638758L));
    f.addElement(new io_2(-2220736299460697368L));
    f.addElement(new io_2(-7746306219468634576L));
    f.addElement(new io_2(2290515605275614432L));
    f.addElement(new io_2(-5242807149243607988L));
    f.addElement(new io_2(-471935246320784336L));
    f.addElement(new io_2(-3187577410556240649L));
    f.addElement(new io_2(480246683023382776L));
    f.addElement(new io_2(-5496223879296327950L));
    f.addElement(new io_2(5909816586104085247L));
    f.addElement(new io_2(7090335508473353250L));
    f.addElement(new io_2(-2411253240702908252L));
    f.addElement(new io_2(-7216660901228842877L));
    f.addElement(new io_2(6100596054062080687L));
    f.addElement(new io_2(-1638264675952111920L));
    f.addElement(new io_2(-2097708911342726114L));
    f.addElement(new io_2(6358769297036572876L));
    f.addElement(new io_2(-8469658032990453721L));
    f.addElement(new io_2(1538349641868340370L));
    f.addElement(new io_2(6767585043184415843L));
    f.addElement(new io_2(1978298164874976484L));
    f.addElement(new io_2(5252291696098872027L));
    f.addElement(new io_2(-1445342765801582408L));
    f.addElement(new io_2(1513071884777790558L));
    f.addElement(new io_2(-7925218677041611124L));
    f.addElement(new io_2(8058418812828874242L));
    f.addElement(new io_2(-4504350252718634412L));
    f.addElement(new io_2(2664915598958301367L));
    f.addElement(new io_2(5266506383807738503L));
    f.addElement(new io_2(-1527004413381164928L));
    f.addElement(new io_2(-6965806847158690570L));
    f.addElement(new io_2(58301775011271925L));
    f.addElement(new io_2(2112184024511613682L));
    f.addElement(new io_2(4156527235325260001L));
    f.addElement(new io_2(-2807172902561492837L));
    f.addElement(new io_2(-1027610260851456455L));
    f.addElement(new io_2(-4593707953812021135L));
    f.addElement(new io_2(-3814789496320376688L));
    f.addElement(new io_2(6184353962009766949L));
    f.addElement(new io_2(7872223557573738040L));
    f.addElement(new io_2(-6578158257765099308L));
    f.addElement(new io_2(-3859781151071553432L));
    f.addElement(new io_2(5650841910372831951L));
    f.addElement(new io_2(-7856692391579099499L));
    f.addElement(new io_2(-197952308680641492L));
    f.addElement(new io_2(-4109797743229389621L));
    f.addElement(new io_2(-6187454269522593683L));
    f.addElement(new io_2(1821422096595648737L));
    f.addElement(new io_2(455280539661833342L));
    f.addElement(new io_2(-166018852870028688L));
    f.addElement(new io_2(-745509042153509234L));
    f.addElement(new io_2(6056634006488554530L));
    f.addElement(new io_2(-1759756286241207132L));
    f.addElement(new io_2(-9051761452695817023L));
    f.addElement(new io_2(-425036052262585343L));
    f.addElement(new io_2(-3112065999415195950L));
    f.addElement(new io_2(-2281565966795628339L));
    f.addElement(new io_2(-4967864458627761612L));
    f.addElement(new io_2(-998641758029184442L));
    f.addElement(new io_2(-4127297698834439518L));
    f.addElement(new io_2(-901874996617043318L));
    f.addElement(new io_2(-6851362946158887913L));
    f.addElement(new io_2(-1509091706229261259L));
    f.addElement(new io_2(-5280497015054993773L));
    f.addElement(new io_2(2063619160458465367L));
    f.addElement(new io_2(-5803250968600915204L));
    f.addElement(new io_2(-1274606074404825499L));
    f.addElement(new io_2(791322155462105808L));
    f.addElement(new io_2(4050981249074830385L));
    f.addElement(new io_2(2341272296556352614L));
    f.addElement(new io_2(-2272240366955376091L));
    f.addElement(new io_2(5102494831582635617L));
    f.addElement(new io_2(4566647986780170976L));
    f.addElement(new io_2(-5937990578517784011L));
    f.addElement(new io_2(7242690268682987161L));
    f.addElement(new io_2(-2345607246058596129L));
    f.addElement(new io_2(-6108927000640722699L));
    f.addElement(new io_2(6105781725800375848L));
    f.addElement(new io_2(4238686197571435759L));
    f.addElement(new io_2(4355426026823954494L));
    f.addElement(new io_2(5445316505526177956L));
    f.addElement(new io_2(-6224198448384313837L));
    f.addElement(new io_2(-1452915154637412837L));
    f.addElement(new io_2(-8751587373292248971L));
    f.addElement(new io_2(-2024798802990553080L));
    f.addElement(new io_2(-4004580284852751747L));
    f.addElement(new io_2(-411642027493118290L));
    f.addElement(new io_2(-7828529885030114256L));
    f.addElement(new io_2(8802790925952964788L));
    f.addElement(new io_2(4564456456147667657L));
    f.addElement(new io_2(-1682247611856227817L));
    f.addElement(new io_2(2518285076370998797L));

    // Same hand-off as before: entries built after this line share a new array object, separate
    // from the previous run's, and their windows are still 0.
    e = ((int[])e.clone());

    f.addElement(new io_2(-7529654642951897478L));
    f.addElement(new io_2(-2877924079525388129L));
    f.addElement(new io_2(-882279910773781808L));
    f.addElement(new io_2(-2664337506796582857L));
    f.addElement(new io_2(6851555688968539694L));
    f.addElement(new io_2(-7422933343857988898L));
    f.addElement(new io_2(-4025887556292737358L));
    f.addElement(new io_2(-257650128328929081L));
    f.addElement(new io_2(-4718912128008277923L));
    f.addElement(new io_2(7299979416003553302L));
    f.addElement(new io_2(-8503963205160351093L));
    f.addElement(new io_2(2350299745393880827L));
    f.addElement(new io_2(1230027077649599200L));
    f.addElement(new io_2(1588956149229861058L));
    f.addElement(new io_2(-3784595224096540035L));
    f.addElement(new io_2(35477865777097909L));
    f.addElement(new io_2(-473632715027068240L));
    f.addElement(new io_2(9085476078231227570L));
    f.addElement(new io_2(4563453754818916517L));
    f.addElement(new io_2(-4832805905035348933L));
    f.addElement(new io_2(6654441992139721277L));
    f.addElement(new io_2(-9165169723799536061L));
    f.addElement(new io_2(-2233610038411270119L));
    f.addElement(new io_2(-7250059030014906304L));
    f.addElement(new io_2(-1723831790621091230L));
    f.addElement(new io_2(6294576673981534788L));
    f.addElement(new io_2(-8231340793357100848L));
    f.addElement(new io_2(-605136921586046271L));
    f.addElement(new io_2(-3907217957951329152L));
    f.addElement(new io_2(-4577384246542636834L));
    f.addElement(new io_2(3802984746377947811L));
    f.addElement(new io_2(-6117687371160048437L));
    f.addElement(new io_2(3967782275624315971L));
    f.addElement(new io_2(-8821684179372630487L));
    f.addElement(new io_2(8391019599536476315L));
    f.addElement(new io_2(8424566304202972836L));
    f.addElement(new io_2(2880191887207277311L));
    f.addElement(new io_2(-2180520519740015972L));
    f.addElement(new io_2(-9021069238237019064L));
    f.addElement(new io_2(3410421495848752277L));
    f.addElement(new io_2(4478155223531063930L));
    f.addElement(new io_2(-4601078820363316579L));
    f.addElement(new io_2(-2091698988643695469L));
    f.addElement(new io_2(-3924683972346627872L));
    f.addElement(new io_2(7004591885354323028L));
    f.addElement(new io_2(-913547604575948631L));
    f.addElement(new io_2(-2388895215102169551L));
    f.addElement(new io_2(-3604722116071271877L));
    f.addElement(new io_2(5898122837639723681L));
    f.addElement(new io_2(-6931217765830581558L));
    f.addElement(new io_2(-7411898591552310761L));
    f.addElement(new io_2(-2716309430597537199L));
    f.addElement(new io_2(3200893524595155604L));
    f.addElement(new io_2(-3568467316433002395L));
    f.addElement(new io_2(-4753406163874656558L));
    f.addElement(new io_2(-5593113719597390318L));
    f.addElement(new io_2(4628522753607332988L));
    f.addElement(new io_2(9033023251307214040L));
    f.addElement(new io_2(4162760892082722890L));
    f.addElement(new io_2(-6374054904622462400L));
    f.addElement(new io_2(-4015234524556208560L));
    f.addElement(new io_2(2294725565321923211L));
    f.addElement(new io_2(-6372768304872421825L));
    f.addElement(new io_2(4762153371331471877L));
    f.addElement(new io_2(8928529153374027913L));
    f.addElement(new io_2(-7095193473875414969L));
    f.addElement(new io_2(-1531129459147459956L));
    f.addElement(new io_2(-3671366348855008190L));
    f.addElement(new io_2(2883188869284971616L));
    f.addElement(new io_2(7275048394693814462L));
    f.addElement(new io_2(-6233337362418645837L));
    f.addElement(new io_2(3711603784577115203L));
    f.addElement(new io_2(5002710166903558790L));
    f.addElement(new io_2(7695790641874393300L));
    f.addElement(new io_2(-5958267949321030972L));
    f.addElement(new io_2(-4934362112856456622L));
    f.addElement(new io_2(-372261640958434815L));
    f.addElement(new io_2(-6003021344293367208L));
    f.addElement(new io_2(5206937733391724197L));
    f.addElement(new io_2(-9140064806229994921L));
    f.addElement(new io_2(-881288813379090849L));
    f.addElement(new io_2(-2401329633455028510L));
    f.addElement(new io_2(1619907400941929655L));
    f.addElement(new io_2(-2608435881299791178L));
    f.addElement(new io_2(-4591914113506160575L));
    f.addElement(new io_2(7870400937747546231L));
    f.addElement(new io_2(-1856803293356410317L));
    f.addElement(new io_2(4623301576216022561L));
    f.addElement(new io_2(2591590049799747636L));
    f.addElement(new io_2(-8786155207429139360L));
    f.addElement(new io_2(1041025042233222716L));
    f.addElement(new io_2(653353469038468845L));
    f.addElement(new io_2(-2756435331478667062L));
    f.addElement(new io_2(8887260340283606617L));
    f.addElement(new io_2(-5085379344520597941L));
    f.addElement(new io_2(-5855983703895170876L));
    f.addElement(new io_2(5688490129241784359L));
    f.addElement(new io_2(-8773761035537401658L));
    f.addElement(new io_2(-793006064427102025L));
    f.addElement(new io_2(-7218447027176508367L));
    f.addElement(new io_2(-96545975602746256L));
    f.addElement(new io_2(9144590797964894927L));
    f.addElement(new io_2(-6403665705060929874L));
    f.addElement(new io_2(2007880131502055966L));
    f.addElement(new io_2(-2076187632499264862L));
    f.addElement(new io_2(-1211076357611786694L));
    f.addElement(new io_2(-5155776974590883238L));
    f.addElement(new io_2(5796798461274831974L));
    f.addElement(new io_2(-1719182604414030154L));
    f.addElement(new io_2(-2900049990922212816L));
    f.addElement(new io_2(8870158071305344236L));
    f.addElement(new io_2(8157551849425637931L));
    f.addElement(new io_2(9090235206172943452L));
    f.addElement(new io_2(8446667412693616787L));
    f.addElement(new io_2(73422362731784745L));

    // Each clone is the only change of state between runs; f keeps growing by one entry per line,
    // and its order only changes later in c().
    e = ((int[])e.clone());

    f.addElement(new io_2(-1395688855780983098L));
    f.addElement(new io_2(228535282099615984L));
    f.addElement(new io_2(2364302286056504044L));
    f.addElement(new io_2(5445030699074883748L));
    f.addElement(new io_2(-8706932546063828319L));
    f.addElement(new io_2(7663675773979175572L));
    f.addElement(new io_2(1253498334376179865L));
    f.addElement(new io_2(8846078609038988807L));
    f.addElement(new io_2(-3222945001022994284L));
    f.addElement(new io_2(-1362953977458826594L));
    f.addElement(new io_2(2775860745249507045L));
    f.addElement(new io_2(-8497526046006026171L));
    f.addElement(new io_2(7942090428117367370L));
    f.addElement(new io_2(-317465071930836943L));
    f.addElement(new io_2(6987448585971164674L));
    f.addElement(new io_2(5926152711590602962L));
    f.addElement(new io_2(-8237128825355900241L));
    f.addElement(new io_2(-922176631388149591L));
    f.addElement(new io_2(-3644604055379077895L));
    f.addElement(new io_2(-1176520689214397813L));
    f.addElement(new io_2(2359981181196470274L));
    f.addElement(new io_2(-8668187924990438280L));
    f.addElement(new io_2(3497418090607126023L));
    f.addElement(new io_2(7267354553746759227L));
    f.addElement(new io_2(2837163742052959309L));
    f.addElement(new io_2(5937663580715061367L));
    f.addElement(new io_2(8685647360960310445L));
    f.addElement(new io_2(2376410218052207632L));
    f.addElement(new io_2(-6473251961186796004L));
    f.addElement(new io_2(-6828854977558593297L));
    f.addElement(new io_2(5456576299938114681L));
    f.addElement(new io_2(-902415903503880473L));
    f.addElement(new io_2(-7813515716860586880L));
    f.addElement(new io_2(4913785600123991667L));
    f.addElement(new io_2(-8396109912257746699L));
    f.addElement(new io_2(-4773746164448823764L));
    f.addElement(new io_2(4769613738953949255L));
    f.addElement(new io_2(3578087715693001247L));
    f.addElement(new io_2(5599773929331212522L));
    f.addElement(new io_2(8376681613764611831L));
    f.addElement(new io_2(140344001548021394L));
    f.addElement(new io_2(3753173649298040473L));
    f.addElement(new io_2(-4876320040342936943L));
    f.addElement(new io_2(6584844907941992064L));
    f.addElement(new io_2(-5924710319070324161L));
    f.addElement(new io_2(-4764346996040550197L));
    f.addElement(new io_2(-4154341653723916128L));
    f.addElement(new io_2(-3106901832278771981L));
    f.addElement(new io_2(8523859335138015237L));
    f.addElement(new io_2(-7490464672804381468L));
    f.addElement(new io_2(-3019595237387895786L));
    f.addElement(new io_2(-7263128389372638019L));
    f.addElement(new io_2(-1639845888416489428L));
    f.addElement(new io_2(-7718294451734102008L));
    f.addElement(new io_2(5108564286569053256L));
    f.addElement(new io_2(8282874177347427979L));
    f.addElement(new io_2(-3100545445820673484L));
    f.addElement(new io_2(-4923873253358008287L));
    f.addElement(new io_2(-539569213345239002L));
    f.addElement(new io_2(-6750598156848762655L));
    f.addElement(new io_2(2137186180344941788L));
    f.addElement(new io_2(1261254990194131155L));
    f.addElement(new io_2(6376784623449444878L));
    f.addElement(new io_2(-8831915395355083207L));
    f.addElement(new io_2(-3540266783116943360L));
    f.addElement(new io_2(-8917946024210344413L));
    f.addElement(new io_2(6351193451399771860L));
    f.addElement(new io_2(3722331989271093898L));
    f.addElement(new io_2(-7856282018756458795L));
    f.addElement(new io_2(-1622468557616947119L));
    f.addElement(new io_2(-5996990365106569165L));
    f.addElement(new io_2(-8549736163445584682L));
    f.addElement(new io_2(2428230203869132938L));
    f.addElement(new io_2(-4954790671996058594L));
    f.addElement(new io_2(-2675382059126645005L));
    f.addElement(new io_2(-8070258635224811863L));
    f.addElement(new io_2(-7912639768865312658L));
    f.addElement(new io_2(1741266984114278042L));
    f.addElement(new io_2(559461532571884778L));
    f.addElement(new io_2(3655760376444607503L));
    f.addElement(new io_2(3849280626738222237L));
    f.addElement(new io_2(-2908563891830511613L));
    f.addElement(new io_2(-1913701436365572587L));
    f.addElement(new io_2(7065008526635320942L));
    f.addElement(new io_2(-4104247314043829039L));
    f.addElement(new io_2(7325011657990707717L));
    f.addElement(new io_2(-8940311601809688404L));
    f.addElement(new io_2(2422059424640496887L));
    f.addElement(new io_2(7606774781589069036L));
    f.addElement(new io_2(5963253917182815459L));
    f.addElement(new io_2(1884673567345779329L));
    f.addElement(new io_2(51742201701648032L));
    f.addElement(new io_2(7371240429163763286L));
    f.addElement(new io_2(815581969931598855L));
    f.addElement(new io_2(-1852582937618431390L));
    f.addElement(new io_2(-6843984300926152484L));
    f.addElement(new io_2(-2849575962869870549L));
    f.addElement(new io_2(3464525947715523217L));
    f.addElement(new io_2(3134287787400814316L));
    f.addElement(new io_2(4848897806179888697L));
    f.addElement(new io_2(-6699079911810224474L));
    f.addElement(new io_2(-1023035534316830661L));
    f.addElement(new io_2(2431463221973240405L));
    f.addElement(new io_2(-6564002579130350359L));
    f.addElement(new io_2(1588079844136622196L));
    f.addElement(new io_2(-3123890110179607361L));
    f.addElement(new io_2(3946207854528495721L));
    f.addElement(new io_2(5453472886372957186L));
    f.addElement(new io_2(2728766741947445305L));
    f.addElement(new io_2(-6631888106996939101L));
    f.addElement(new io_2(-6691718877917699515L));
    f.addElement(new io_2(-8168405416236059906L));
    f.addElement(new io_2(-6289562248726869870L));
    f.addElement(new io_2(-5745710741477970914L));
    f.addElement(new io_2(-7946228731283569541L));
    f.addElement(new io_2(3263371888047070208L));
    f.addElement(new io_2(2521406714451326017L));
    f.addElement(new io_2(4596477871767336970L));
    f.addElement(new io_2(6214653025909076097L));
    f.addElement(new io_2(986288307255401025L));
    f.addElement(new io_2(-3172681500455841180L));
    f.addElement(new io_2(-5028887682866470800L));
    f.addElement(new io_2(3386863297613246607L));
    f.addElement(new io_2(-2484275948104784829L));
    f.addElement(new io_2(-6004018829594056135L));
    f.addElement(new io_2(2074919655089291395L));
    f.addElement(new io_2(-7944308919431044542L));
    f.addElement(new io_2(5635997657369095319L));
    f.addElement(new io_2(-5865617465241396069L));
    f.addElement(new io_2(5917205905365929521L));
    f.addElement(new io_2(-1321437351563368902L));
    f.addElement(new io_2(6125666973222876839L));
    f.addElement(new io_2(-66637790291602734L));
    f.addElement(new io_2(-6355316079625297397L));
    f.addElement(new io_2(5174267287257323586L));
    f.addElement(new io_2(8062243437892259948L));
    f.addElement(new io_2(-4483895966260622166L));
    f.addElement(new io_2(8229745441440783072L));
    f.addElement(new io_2(3818454337137792625L));
    f.addElement(new io_2(2797928996816664655L));
    f.addElement(new io_2(6431101630686563434L));
    f.addElement(new io_2(-6413638579159038784L));
    f.addElement(new io_2(3332589540516784666L));
    f.addElement(new io_2(2359976785297451010L));
    f.addElement(new io_2(3649273956427991048L));
    f.addElement(new io_2(-7064014804811635577L));
    f.addElement(new io_2(-3636301011878606614L));
    f.addElement(new io_2(6278560221075719770L));
    f.addElement(new io_2(-6620308450049116985L));
    f.addElement(new io_2(706193269163278926L));
    f.addElement(new io_2(-1181227124281684925L));
    f.addElement(new io_2(-3345668092622363923L));
    f.addElement(new io_2(3844157941815272070L));
    f.addElement(new io_2(7639030906268881655L));
    f.addElement(new io_2(-8329920337006697453L));
    f.addElement(new io_2(6307277637544269011L));
    f.addElement(new io_2(-5369086515641184246L));
    f.addElement(new io_2(-4130204749689011707L));
    f.addElement(new io_2(-4085342693602170748L));
    f.addElement(new io_2(-566836738721088275L));
    f.addElement(new io_2(-7262851310295020355L));
    f.addElement(new io_2(-2166549841637712645L));
    f.addElement(new io_2(-7040772916737273621L));
    f.addElement(new io_2(4395942896937774722L));
    f.addElement(new io_2(-6100366367488688072L));
    f.addElement(new io_2(5887080813087836799L));
    f.addElement(new io_2(-7826093075396153118L));
    f.addElement(new io_2(6323855774308308171L));
    f.addElement(new io_2(-5792917237458735451L));
    f.addElement(new io_2(-1836272697392936835L));
    f.addElement(new io_2(7194526711763169998L));
    f.addElement(new io_2(8494311377336376471L));
    f.addElement(new io_2(5110468475566494855L));
    f.addElement(new io_2(6042225436497070669L));
    f.addElement(new io_2(5224990575041035996L));
    f.addElement(new io_2(-673010723461970941L));
    f.addElement(new io_2(-3497823152292631884L));
    f.addElement(new io_2(1784137127404470350L));
    f.addElement(new io_2(6304095871051795079L));
    f.addElement(new io_2(676872628732343002L));
    f.addElement(new io_2(709856809540682802L));
    f.addElement(new io_2(7553422016141543480L));
    f.addElement(new io_2(-4857271856124177814L));
    f.addElement(new io_2(312641097546074309L));
    f.addElement(new io_2(7928357092594985588L));
    f.addElement(new io_2(-6606528346554327897L));
    f.addElement(new io_2(6194500411134714455L));
    f.addElement(new io_2(6442554070439781459L));
    f.addElement(new io_2(8291135368718938642L));
    f.addElement(new io_2(-3351423474518247724L));
    f.addElement(new io_2(8243156267860260885L));
    f.addElement(new io_2(4019771452805847066L));
    f.addElement(new io_2(-2220413556342648778L));
    f.addElement(new io_2(5574390083186974922L));
    f.addElement(new io_2(3865958063018881276L));
    f.addElement(new io_2(-4754009646239663477L));
    f.addElement(new io_2(-1848871570726748606L));
    f.addElement(new io_2(-8097802324211133847L));
    f.addElement(new io_2(-7877120451480486850L));
    f.addElement(new io_2(1724163508793679945L));
    f.addElement(new io_2(-8103681710135732635L));
    f.addElement(new io_2(6039828880962379914L));
    f.addElement(new io_2(-5222077939006794051L));
    f.addElement(new io_2(8742101319219479231L));
    f.addElement(new io_2(8083484672798941882L));
    f.addElement(new io_2(7849171411122455050L));
    f.addElement(new io_2(-6032253088425559343L));

    // Nothing about the keys changes at a boundary, only which array the next entries refer to, so
    // keys in different runs are treated alike by every window.
    e = ((int[])e.clone());

    f.addElement(new io_2(-376627789884636632L));
    f.addElement(new io_2(-5843409482350323616L));
    f.addElement(new io_2(7809984138922374874L));
    f.addElement(new io_2(7161055217352477845L));
    f.addElement(new io_2(5451157163618910401L));
    f.addElement(new io_2(7787330653460208782L));
    f.addElement(new io_2(8642116481950186605L));
    f.addElement(new io_2(-5128783598012724216L));
    f.addElement(new io_2(-178583749092630329L));
    f.addElement(new io_2(2474018650108635877L));
    f.addElement(new io_2(7857025989128013514L));
    f.addElement(new io_2(-7098655392903725023L));
    f.addElement(new io_2(8742436150346904754L));
    f.addElement(new io_2(5386946682778869763L));
    f.addElement(new io_2(8312466290897689672L));
    f.addElement(new io_2(-958770845484538840L));
    f.addElement(new io_2(-4398522124187220233L));
    f.addElement(new io_2(5996333081003679276L));
    f.addElement(new io_2(-6806613643972853551L));
    f.addElement(new io_2(-7408628313186091962L));
    f.addElement(new io_2(-632178708904006928L));
    f.addElement(new io_2(-1106714913066107296L));
    f.addElement(new io_2(940166824752685630L));
    f.addElement(new io_2(1038434311982683210L));
    f.addElement(new io_2(-8917796703633999643L));
    f.addElement(new io_2(-7346543273470709543L));
    f.addElement(new io_2(1564683144094406663L));
    f.addElement(new io_2(8295645755410553431L));
    f.addElement(new io_2(6033313829142215264L));
    f.addElement(new io_2(-7456977341973136357L));
    f.addElement(new io_2(-4976410753522950597L));
    f.addElement(new io_2(-4621510778679618550L));
    f.addElement(new io_2(-9039456786896646096L));
    f.addElement(new io_2(-6357556024949798156L));
    f.addElement(new io_2(-774829842770506705L));
    f.addElement(new io_2(-2741204336179107715L));
    f.addElement(new io_2(4036696005191795723L));
    f.addElement(new io_2(-3903111530474610555L));
    f.addElement(new io_2(6801287928680381455L));
    f.addElement(new io_2(-1584158255041940834L));
    f.addElement(new io_2(-2238955012025569214L));
    f.addElement(new io_2(-3977362859103316864L));
    f.addElement(new io_2(4175762756510623419L));
    f.addElement(new io_2(-912860961941824471L));
    f.addElement(new io_2(6961015315692958810L));
    f.addElement(new io_2(8996000282929294549L));
    f.addElement(new io_2(-920560729053417334L));
    f.addElement(new io_2(-7695512616397029710L));
    f.addElement(new io_2(-8623042552109065571L));
    f.addElement(new io_2(9195725619284479713L));
    f.addElement(new io_2(3170622078039735944L));
    f.addElement(new io_2(-7911191955906515448L));
    f.addElement(new io_2(3508778852865476221L));
    f.addElement(new io_2(-6345887155809605037L));
    f.addElement(new io_2(8899836033173139529L));
    f.addElement(new io_2(-6818589641220137258L));
    f.addElement(new io_2(2611086251240050858L));
    f.addElement(new io_2(-3557075070646571369L));
    f.addElement(new io_2(3961262509914937997L));
    f.addElement(new io_2(8481330021724652044L));
    f.addElement(new io_2(1244474868987399823L));
    f.addElement(new io_2(-1464984147323990282L));
    f.addElement(new io_2(-4873515268066332101L));
    f.addElement(new io_2(7969264899697016480L));
    f.addElement(new io_2(-7894253383063978299L));
    f.addElement(new io_2(3802975883712998051L));
    f.addElement(new io_2(-3511491528664196442L));
    f.addElement(new io_2(2044365584495398604L));
    f.addElement(new io_2(7615254344758965897L));
    f.addElement(new io_2(-215141222215190304L));
    f.addElement(new io_2(4331735221236498449L));
    f.addElement(new io_2(2127533192030299274L));
    f.addElement(new io_2(-6308443305633426416L));
    f.addElement(new io_2(-274030763851961290L));
    f.addElement(new io_2(-7142269475220524016L));
    f.addElement(new io_2(825815631786523288L));
    f.addElement(new io_2(-878711552520297976L));
    f.addElement(new io_2(-262486485336846758L));
    f.addElement(new io_2(4022489248294313112L));
    f.addElement(new io_2(-5435092579569837456L));
    f.addElement(new io_2(8117154329463483535L));
    f.addElement(new io_2(-5456700753524179390L));
    f.addElement(new io_2(-8172322280937270158L));
    f.addElement(new io_2(1187961560306410732L));
    f.addElement(new io_2(30055741951511048L));
    f.addElement(new io_2(514951609620830324L));
    f.addElement(new io_2(-8917449166478317462L));
    f.addElement(new io_2(5672751383109178024L));
    f.addElement(new io_2(3123989306929308194L));
    f.addElement(new io_2(-6299028056033846255L));
    f.addElement(new io_2(7610548620151595540L));
    f.addElement(new io_2(-2065601759605225310L));
    f.addElement(new io_2(-1930371105152686454L));
    f.addElement(new io_2(-5786840245625723165L));
    f.addElement(new io_2(-844056208216879046L));
    f.addElement(new io_2(-6738645517928455941L));
    f.addElement(new io_2(4669725746448296032L));
    f.addElement(new io_2(7067000845781823514L));
    f.addElement(new io_2(-8330487600727577590L));
    f.addElement(new io_2(-2712289291920251304L));
    f.addElement(new io_2(-3679016400966508436L));
    f.addElement(new io_2(4275113561177716242L));
    f.addElement(new io_2(-4947614599568410592L));
    f.addElement(new io_2(-6316793244969944959L));
    f.addElement(new io_2(7451642695453494493L));
    f.addElement(new io_2(8864668799035862745L));
    f.addElement(new io_2(-7517948739621487520L));
    f.addElement(new io_2(4111200200168551043L));
    f.addElement(new io_2(7200206029825821734L));
    f.addElement(new io_2(7218451094309018805L));
    f.addElement(new io_2(6664811000539786821L));
    f.addElement(new io_2(800452354445793810L));
    f.addElement(new io_2(-8299415364749255961L));
    f.addElement(new io_2(5214744706874257069L));
    f.addElement(new io_2(2876067545536599578L));
    f.addElement(new io_2(-4489417639084527595L));
    f.addElement(new io_2(9187956479635620440L));
    f.addElement(new io_2(-2437026412180289935L));
    f.addElement(new io_2(-3535811359958658009L));
    f.addElement(new io_2(-2690652375606708690L));
    f.addElement(new io_2(7344226350674908768L));
    f.addElement(new io_2(-6178989548819252117L));
    f.addElement(new io_2(-2950583034670850314L));
    f.addElement(new io_2(6705601988381701809L));
    f.addElement(new io_2(2140997963540184082L));
    f.addElement(new io_2(2161973335177928235L));
    f.addElement(new io_2(-5783135106445850455L));
    f.addElement(new io_2(-1973834072603770214L));
    f.addElement(new io_2(1717972114114260095L));
    f.addElement(new io_2(-4788197661863944974L));
    f.addElement(new io_2(-2190968812357753731L));
    f.addElement(new io_2(6041752350170761337L));
    f.addElement(new io_2(-1609758804043671845L));
    f.addElement(new io_2(4119252193495535666L));
    f.addElement(new io_2(4708690405146473056L));
    f.addElement(new io_2(-5170846633893180404L));
    f.addElement(new io_2(3929921860110415487L));
    f.addElement(new io_2(-9140119461712642396L));
    f.addElement(new io_2(6692466737184025658L));
    f.addElement(new io_2(-1109736773176888249L));
    f.addElement(new io_2(8527327466010765879L));
    f.addElement(new io_2(-7162139673018811217L));
    f.addElement(new io_2(5712404424696216117L));
    f.addElement(new io_2(6275264981510591661L));
    f.addElement(new io_2(-8503804949091521861L));

    // Entries after this boundary again share a fresh empty array. Their stored keys differ, yet
    // each gives the same window of 0, while the XOR step in a(long) still updates each key on its
    // own.
    e = ((int[])e.clone());

    f.addElement(new io_2(-2544145156874714595L));
    f.addElement(new io_2(-3818015680204301582L));
    f.addElement(new io_2(-4778167096603594205L));
    f.addElement(new io_2(-8343079100786606961L));
    f.addElement(new io_2(4521226344262787703L));
    f.addElement(new io_2(1509884221300841517L));
    f.addElement(new io_2(6782326173367812863L));
    f.addElement(new io_2(8238238118519178827L));
    f.addElement(new io_2(9032274948451420242L));
    f.addElement(new io_2(-4479504457007386498L));
    f.addElement(new io_2(1451909811674223154L));
    f.addElement(new io_2(-4304636868109159233L));
    f.addElement(new io_2(5102490433536091745L));
    f.addElement(new io_2(8041213443797666931L));
    f.addElement(new io_2(-5736224304386594611L));
    f.addElement(new io_2(2353261289394995333L));
    f.addElement(new io_2(-3757523430471592275L));
    f.addElement(new io_2(-1233369801368323874L));
    f.addElement(new io_2(3386854501520126095L));
    f.addElement(new io_2(1300316005960114764L));
    f.addElement(new io_2(4376093333198423244L));
    f.addElement(new io_2(-2390744900811664812L));
    f.addElement(new io_2(-3675296795770929470L));
    f.addElement(new io_2(-1269431706811075360L));
    f.addElement(new io_2(6683231275377174096L));
    f.addElement(new io_2(-5145165761149275102L));
    f.addElement(new io_2(-5823125931830091165L));
    f.addElement(new io_2(-4136132629561391361L));
    f.addElement(new io_2(-2768979237407940992L));
    f.addElement(new io_2(3918018978339691570L));
    f.addElement(new io_2(8262522549518350443L));
    f.addElement(new io_2(7598041966657094337L));
    f.addElement(new io_2(3198759894416706151L));
    f.addElement(new io_2(4166444670266065595L));
    f.addElement(new io_2(-1789350010931721538L));
    f.addElement(new io_2(-1152324226778293681L));
    f.addElement(new io_2(-2716586507527712175L));
    f.addElement(new io_2(-3583574155489897338L));
    f.addElement(new io_2(8194279596071961663L));
    f.addElement(new io_2(-1862556106785631040L));
    f.addElement(new io_2(-8293300540387414955L));
    f.addElement(new io_2(-2353829779198432598L));
    f.addElement(new io_2(6317264336050667658L));
    f.addElement(new io_2(3501828587361828888L));
    f.addElement(new io_2(-553265080640598321L));
    f.addElement(new io_2(-4253856744004666875L));
    f.addElement(new io_2(-94159908190382059L));
    f.addElement(new io_2(-808668656284440865L));
    f.addElement(new io_2(5184390176439758042L));
    f.addElement(new io_2(3230777559379389477L));
    f.addElement(new io_2(2348114737316437748L));
    f.addElement(new io_2(743600214394758735L));
    f.addElement(new io_2(7025867564003859614L));
    f.addElement(new io_2(-7218460221316049871L));
    f.addElement(new io_2(-1307614270035205387L));
    f.addElement(new io_2(3113051729298157696L));
    f.addElement(new io_2(2766124520218808344L));
    f.addElement(new io_2(2119634709011956764L));
    f.addElement(new io_2(7216647274182858399L));
    f.addElement(new io_2(-3978290721434208051L));
    f.addElement(new io_2(-6562683418562033078L));
    f.addElement(new io_2(2293547390914701519L));
    f.addElement(new io_2(9121927289637497949L));
    f.addElement(new io_2(-3139056888227752203L));
    f.addElement(new io_2(178756595854376582L));
    f.addElement(new io_2(4872774725920309464L));
    f.addElement(new io_2(5197470610349870124L));
    f.addElement(new io_2(6669762832156636305L));
    f.addElement(new io_2(-2896807593272860455L));
    f.addElement(new io_2(7819827449179270170L));
    f.addElement(new io_2(5604208400830977273L));
    f.addElement(new io_2(7410002317565477950L));
    f.addElement(new io_2(6339343013743696059L));
    f.addElement(new io_2(-5990496167307391314L));
    f.addElement(new io_2(4451120220818350304L));
    f.addElement(new io_2(-5102856749671624066L));
    f.addElement(new io_2(6934618819018578521L));
    f.addElement(new io_2(-4070325473822107557L));
    f.addElement(new io_2(-7054977807050593178L));
    f.addElement(new io_2(5502076698585835690L));
    f.addElement(new io_2(-6701740403933526500L));
    f.addElement(new io_2(-8255227297256063998L));
    f.addElement(new io_2(-5502659126164061078L));
    f.addElement(new io_2(9022823469135729272L));
    f.addElement(new io_2(-8743362725727925031L));
    f.addElement(new io_2(-5887216905162908098L));
    f.addElement(new io_2(-5209627691129867633L));
    f.addElement(new io_2(1331418666099435698L));
    f.addElement(new io_2(4416445751466942707L));
    f.addElement(new io_2(6313236739996262401L));
    f.addElement(new io_2(-2495948368274879411L));
    f.addElement(new io_2(-7405995301977805637L));
    f.addElement(new io_2(1360141713233514732L));
    f.addElement(new io_2(-3031806720287588825L));
    f.addElement(new io_2(-8295883698035430824L));
    f.addElement(new io_2(-5242022448318780891L));
    f.addElement(new io_2(-9137308348765462361L));
    f.addElement(new io_2(-1714295714462890298L));
    f.addElement(new io_2(6522033679935109832L));
    f.addElement(new io_2(-8045781059397641690L));
    f.addElement(new io_2(-4825404680813178727L));
    f.addElement(new io_2(-832821007981180300L));
    f.addElement(new io_2(-1407365422520377816L));
    f.addElement(new io_2(-1391375210440027070L));
    f.addElement(new io_2(1729975454273982031L));
    f.addElement(new io_2(-7534456103717545846L));
    f.addElement(new io_2(4077444305135132715L));
    f.addElement(new io_2(6367692826161653820L));
    f.addElement(new io_2(4783764910388727931L));
    f.addElement(new io_2(-2527867273135685954L));
    f.addElement(new io_2(7428052478524054101L));
    f.addElement(new io_2(7962385598935114964L));
    f.addElement(new io_2(-7888626608429136375L));
    f.addElement(new io_2(-8799500218897688437L));
    f.addElement(new io_2(1219249240082600008L));
    f.addElement(new io_2(-736260126053260769L));
    f.addElement(new io_2(523292473753178798L));
    f.addElement(new io_2(-6410196929324650325L));
    f.addElement(new io_2(7638883253644226249L));
    f.addElement(new io_2(-7193597222344821070L));
    f.addElement(new io_2(-235249099502933909L));
    f.addElement(new io_2(2595001541599246495L));
    f.addElement(new io_2(7318387344790670507L));
    f.addElement(new io_2(-3611837427628925738L));
    f.addElement(new io_2(-8868149570675720973L));
    f.addElement(new io_2(1519206346092812483L));
    f.addElement(new io_2(5174267355976808514L));
    f.addElement(new io_2(-6181934027420294481L));
    f.addElement(new io_2(-1820002305546106658L));
    f.addElement(new io_2(242127124838576840L));
    f.addElement(new io_2(-3617060045909180273L));
    f.addElement(new io_2(2629400525549813781L));
    f.addElement(new io_2(-5438617519893418291L));
    f.addElement(new io_2(-239058980411399525L));
    f.addElement(new io_2(5507480236694795354L));
    f.addElement(new io_2(7333136365072539867L));
    f.addElement(new io_2(-4270233390377806695L));
    f.addElement(new io_2(746790657336521263L));
    f.addElement(new io_2(7652359861388638938L));
    f.addElement(new io_2(3540253352972059766L));
    f.addElement(new io_2(5169787211185378324L));
    f.addElement(new io_2(-3541590908875231744L));
    f.addElement(new io_2(-6355708186429537590L));
    f.addElement(new io_2(-1655667722296351682L));
    f.addElement(new io_2(-7719772895270966724L));
    f.addElement(new io_2(7878462404614321811L));
    f.addElement(new io_2(-2989215082538725311L));
    f.addElement(new io_2(2067149725168800997L));
    f.addElement(new io_2(8333830053823100075L));
    f.addElement(new io_2(-2004973667983740394L));
    f.addElement(new io_2(-5204516607297890793L));
    f.addElement(new io_2(5428294809735734922L));
    f.addElement(new io_2(-262477689243816358L));
    f.addElement(new io_2(1878092973476076184L));

    // Keys below are stored exactly as written. Because every window here is 0, the sort in the
    // static initializer leaves these entries where they are added.
    e = ((int[])e.clone());

    f.addElement(new io_2(-3616637185928495918L));
    f.addElement(new io_2(-8784812230330988027L));
    f.addElement(new io_2(3957803290046180887L));
    f.addElement(new io_2(4426227906156866124L));
    f.addElement(new io_2(-5335356981233668358L));
    f.addElement(new io_2(-5684915823513578427L));
    f.addElement(new io_2(3895288676829648538L));
    f.addElement(new io_2(3131578964480045673L));
    f.addElement(new io_2(5158873560639543320L));
    f.addElement(new io_2(2409207984912518675L));
    f.addElement(new io_2(8611781875218647144L));
    f.addElement(new io_2(-4083313966182258510L));
    f.addElement(new io_2(2870333073945617655L));
    f.addElement(new io_2(3458380014806640299L));
    f.addElement(new io_2(-5131413548092797307L));
    f.addElement(new io_2(-8882315668232534912L));
    f.addElement(new io_2(4491096715832758948L));
    f.addElement(new io_2(-3251820598548753816L));
    f.addElement(new io_2(-2257271662497894890L));
    f.addElement(new io_2(-4479693459315787649L));
    f.addElement(new io_2(-6696683238021200315L));
    f.addElement(new io_2(-7236726902993945486L));
    f.addElement(new io_2(-7011051771459773205L));
    f.addElement(new io_2(-2155577276428823400L));
    f.addElement(new io_2(-7251817188806950283L));
    f.addElement(new io_2(-8015271000486482838L));
    f.addElement(new io_2(236528532815227495L));
    f.addElement(new io_2(8742877125140258521L));
    f.addElement(new io_2(-2915997011398141267L));
    f.addElement(new io_2(-1614326484594109360L));
    f.addElement(new io_2(-6636170972189677462L));
    f.addElement(new io_2(-866239665734597088L));
    f.addElement(new io_2(-8216729530094320500L));
    f.addElement(new io_2(-2645138231861414319L));
    f.addElement(new io_2(9078552622555798185L));
    f.addElement(new io_2(-5114314477263895892L));
    f.addElement(new io_2(-8519012884334132491L));
    f.addElement(new io_2(-1496681254101654468L));
    f.addElement(new io_2(2471529462771089552L));
    f.addElement(new io_2(5895530915464307813L));
    f.addElement(new io_2(-1782632983308479794L));
    f.addElement(new io_2(-668679129884590867L));
    f.addElement(new io_2(1976045380226279576L));
    f.addElement(new io_2(-362845061074852186L));
    f.addElement(new io_2(-7982455802209037601L));
    f.addElement(new io_2(7825661791366992538L));
    f.addElement(new io_2(4120881166250502L));
    f.addElement(new io_2(365138445953749086L));
    f.addElement(new io_2(4738872457883758238L));
    f.addElement(new io_2(6420139699480170090L));
    f.addElement(new io_2(2625229408736100519L));
    f.addElement(new io_2(-6917661384914000344L));
    f.addElement(new io_2(-8479445237639981341L));
    f.addElement(new io_2(-5514151452846871006L));
    f.addElement(new io_2(4101176977777867275L));
    f.addElement(new io_2(-1356624217002052407L));
    f.addElement(new io_2(6894918013813393105L));
    f.addElement(new io_2(6589223882727555181L));
    f.addElement(new io_2(2899424656227374257L));
    f.addElement(new io_2(-5036738210024166778L));
    f.addElement(new io_2(6608898446279033363L));
    f.addElement(new io_2(-1563712887314526079L));
    f.addElement(new io_2(4953566414905589779L));
    f.addElement(new io_2(-7383467198662264580L));
    f.addElement(new io_2(-5124442868490918899L));
    f.addElement(new io_2(8328443243585755241L));
    f.addElement(new io_2(8843422556403831352L));

    // Last boundary; the entries after it form the final run and complete the prefilled table.
    e = ((int[])e.clone());

    f.addElement(new io_2(-7349159508537052103L));
    f.addElement(new io_2(-1856411460031840144L));
    f.addElement(new io_2(-5411073017489599470L));
    f.addElement(new io_2(-6702884056645010204L));
    f.addElement(new io_2(-7322169285248094587L));
    f.addElement(new io_2(-7218810761521370935L));
    f.addElement(new io_2(-5583237304977816518L));
    f.addElement(new io_2(7105332465848917201L));
    f.addElement(new io_2(4996306677509750487L));
    f.addElement(new io_2(5367432588453943973L));
    f.addElement(new io_2(1334162853777289832L));
    f.addElement(new io_2(5467599166697231910L));
    f.addElement(new io_2(78088782800797395L));
    f.addElement(new io_2(449462064387255344L));
    f.addElement(new io_2(-9203185417092139303L));
    f.addElement(new io_2(4471333666677695598L));
    f.addElement(new io_2(-1419363574987134731L));
    f.addElement(new io_2(1663685743801827905L));
    f.addElement(new io_2(-564830315500369369L));
    f.addElement(new io_2(4042401221983194345L));
    f.addElement(new io_2(-5811519453178829679L));
    f.addElement(new io_2(-2849328034482489828L));
    f.addElement(new io_2(190628357820081278L));
    f.addElement(new io_2(3168706255173046527L));
    f.addElement(new io_2(1395758179384892118L));
    f.addElement(new io_2(-302028736818144046L));
    f.addElement(new io_2(1597586956555833996L));
    f.addElement(new io_2(-4093914329254354336L));
    f.addElement(new io_2(5713809559680780992L));
    f.addElement(new io_2(7701785084346084964L));
    f.addElement(new io_2(-2086362877408566225L));
    f.addElement(new io_2(5111144662062641775L));
    f.addElement(new io_2(-4673324030972306279L));
    f.addElement(new io_2(3755372500800744476L));
    f.addElement(new io_2(5588124981554491518L));
    f.addElement(new io_2(-7471748215897436148L));
    f.addElement(new io_2(2391258521798718651L));
    f.addElement(new io_2(-3208182753570553256L));
    f.addElement(new io_2(3604916641003493454L));
    f.addElement(new io_2(625025529914644152L));
    f.addElement(new io_2(1159497086105731839L));
    f.addElement(new io_2(-2894998396380419519L));
    f.addElement(new io_2(31249740844354126L));
    f.addElement(new io_2(-4416582598734430183L));
    f.addElement(new io_2(2528512239530798242L));
    f.addElement(new io_2(6804129252365795842L));
    f.addElement(new io_2(-5740694276784179055L));
    f.addElement(new io_2(-8979389426205954010L));
    f.addElement(new io_2(4354421985007391915L));
    f.addElement(new io_2(2992554589708487234L));
    f.addElement(new io_2(-6063044119567670171L));
    f.addElement(new io_2(-339075216350555497L));
    f.addElement(new io_2(-5076368932560619381L));
    f.addElement(new io_2(161228989588632578L));
    f.addElement(new io_2(778961214418250400L));
    f.addElement(new io_2(-1937390857716492208L));
    f.addElement(new io_2(5602343054427246293L));
    f.addElement(new io_2(4620523652701089532L));
    f.addElement(new io_2(-1505744901548859838L));
    f.addElement(new io_2(-5250086944955408725L));
    f.addElement(new io_2(3057926344099285551L));
    f.addElement(new io_2(8592350029811091614L));
    f.addElement(new io_2(-6340222574378628445L));
    f.addElement(new io_2(4789067085285824033L));
    f.addElement(new io_2(-8877880890607033136L));
    f.addElement(new io_2(-5849460286462323143L));
    f.addElement(new io_2(7981509262708047360L));
    f.addElement(new io_2(-8873407088605946130L));
    f.addElement(new io_2(1986785776737453268L));
    f.addElement(new io_2(-2878114930175747466L));
    f.addElement(new io_2(-780461663750312437L));
    f.addElement(new io_2(5411132748816716893L));
    f.addElement(new io_2(60232014894788333L));
    f.addElement(new io_2(4786592644794517596L));
    f.addElement(new io_2(6676150812837617856L));
    f.addElement(new io_2(3924067014327908920L));
    f.addElement(new io_2(5041050882121504942L));
    f.addElement(new io_2(-7290129309560801033L));
    f.addElement(new io_2(2461996585413728826L));
    f.addElement(new io_2(-98040131440534516L));
    f.addElement(new io_2(-3767755094146253216L));
    f.addElement(new io_2(-5994336254595509193L));
    f.addElement(new io_2(329485605553492193L));
    f.addElement(new io_2(-5355669449442780493L));
    f.addElement(new io_2(1326403707089861662L));
    f.addElement(new io_2(9117700633512195076L));
    f.addElement(new io_2(-9110559154475012066L));
    f.addElement(new io_2(-4635043300645987280L));
    f.addElement(new io_2(-9169122795014156132L));
    f.addElement(new io_2(-322752877586391377L));
    f.addElement(new io_2(-6151744996195825991L));
    f.addElement(new io_2(-6345507814636785535L));
    f.addElement(new io_2(1326408102988880926L));
    f.addElement(new io_2(6513638100791837880L));
    f.addElement(new io_2(1610913878626477689L));
    f.addElement(new io_2(6044324323128461838L));
    f.addElement(new io_2(6130189893373007558L));
    f.addElement(new io_2(-3155032617522738019L));
    f.addElement(new io_2(-7644601208406953334L));
    f.addElement(new io_2(7590948789519525988L));
    f.addElement(new io_2(-9115424036385630069L));
    f.addElement(new io_2(-3012484858207208916L));
    f.addElement(new io_2(871064378523385016L));
    f.addElement(new io_2(8256929467655110762L));
    f.addElement(new io_2(1053813358773093094L));
    f.addElement(new io_2(-8075943781309123973L));
    f.addElement(new io_2(5571752195473113659L));
    f.addElement(new io_2(3657671745029732075L));
    f.addElement(new io_2(5865494486062534199L));
    f.addElement(new io_2(3567977730258804454L));
    f.addElement(new io_2(8419898038371662568L));
    f.addElement(new io_2(7587631386082996460L));
    f.addElement(new io_2(2722294544337961510L));
    f.addElement(new io_2(2224182772527668917L));
    f.addElement(new io_2(2777868936915839214L));
    f.addElement(new io_2(9011329449805977090L));
    f.addElement(new io_2(-8624093414511267238L));
    f.addElement(new io_2(3334533017597051126L));
    f.addElement(new io_2(-1710682475842243378L));
    f.addElement(new io_2(-8912598706063757591L));
    f.addElement(new io_2(6205317441360926311L));
    f.addElement(new io_2(-7819901211323359169L));
    f.addElement(new io_2(920290465910456044L));
    f.addElement(new io_2(6279472158522233939L));
    f.addElement(new io_2(-7888399034060327383L));
    f.addElement(new io_2(3059744192801966734L));
    f.addElement(new io_2(6561042068018947136L));
    f.addElement(new io_2(-2251116401000484243L));
    f.addElement(new io_2(8759266156758090917L));
    f.addElement(new io_2(-2983934019048798644L));
    f.addElement(new io_2(-2351238709029797670L));
    f.addElement(new io_2(-608038990125967733L));
    f.addElement(new io_2(4119701156517867654L));
    f.addElement(new io_2(-599932469850805118L));
    f.addElement(new io_2(-6778054975647864685L));
    f.addElement(new io_2(5762398833895799458L));
    f.addElement(new io_2(-61378991145139087L));
    f.addElement(new io_2(-4301191664511869947L));
    f.addElement(new io_2(5362610751859469990L));
    f.addElement(new io_2(5172182388394294956L));
    f.addElement(new io_2(594272961206907605L));
    f.addElement(new io_2(387395113865333358L));
    f.addElement(new io_2(1700465012708692057L));
    f.addElement(new io_2(6806590635066466388L));
    f.addElement(new io_2(-6864174408750377883L));
    f.addElement(new io_2(-2895454968641329622L));
    f.addElement(new io_2(-6721990205916453196L));
    f.addElement(new io_2(7666326418669215241L));
    f.addElement(new io_2(-3820954297338866030L));
    f.addElement(new io_2(2804344559853595767L));
    f.addElement(new io_2(4528853194379275395L));
    f.addElement(new io_2(-4790080741482709290L));
    f.addElement(new io_2(6307694487700191941L));
    f.addElement(new io_2(-5041759989797295577L));
    f.addElement(new io_2(6660799423060605637L));
    f.addElement(new io_2(5171939462870233702L));
    f.addElement(new io_2(-9072266481376735712L));
    f.addElement(new io_2(2084068451345891540L));
    f.addElement(new io_2(-8268218777661067760L));
    f.addElement(new io_2(3415104877370845281L));
    f.addElement(new io_2(-2004964869743267306L));
    f.addElement(new io_2(-367768616068416980L));
    f.addElement(new io_2(-5437399151530670343L));
    f.addElement(new io_2(4271940704338515525L));
    f.addElement(new io_2(223946123716133923L));
    f.addElement(new io_2(-6385006447400230172L));
    f.addElement(new io_2(-4658547775888008976L));
    f.addElement(new io_2(4493807866695539799L));
    f.addElement(new io_2(-3354538015873221454L));
    f.addElement(new io_2(-5965367935308402171L));
    f.addElement(new io_2(-6873449098134455729L));
    f.addElement(new io_2(6407362529009116891L));
    f.addElement(new io_2(420028112904863823L));
    f.addElement(new io_2(-1121657541679362449L));
    f.addElement(new io_2(6267477904332775161L));
    f.addElement(new io_2(-7275561583791411059L));
    f.addElement(new io_2(-3648210800722180983L));
    f.addElement(new io_2(8347910830527323365L));
    f.addElement(new io_2(-3431863970641587457L));
    f.addElement(new io_2(-5383131741861377830L));
    f.addElement(new io_2(6305029404065236135L));
    f.addElement(new io_2(-5982410156009177367L));
    f.addElement(new io_2(515711159491965161L));
    f.addElement(new io_2(-955227877097270192L));
    f.addElement(new io_2(152304575600096327L));
    f.addElement(new io_2(-4107433745646818107L));
    f.addElement(new io_2(-810940773531842337L));
    f.addElement(new io_2(-6484624016165027316L));

    // Leaves e as a fresh empty array rather than the last run's, so instances made by c(long) or
    // d before b(iz) get an array that no prefilled entry shares.
    e = new int[0];
  }
}
