/*
 * Works on two-word field elements with four-word unreduced intermediates. Squaring expands and
 * then folds with reduce. Multiplication splits each operand into 57-bit limbs, forms a Karatsuba
 * product through mulTable, and reduce folds it back to 113 bits. invert and exponentiate chain
 * these squarings, multiplications and XORs.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Arithmetic in GF(2^113) modulo x^113 + x^9 + 1, on bit vectors held in two longs.
 */
public class GaloisFieldArithmetic
{
  /**
   * This equals 2^49 - 1, the high-word bits below x^113 (113 = 64 + 49). The next mask is 2^57 -
   * 1, sized for the limbs.
   */
  private static final long MASK_LOW = 562949953421311L;
  private static final long MASK_TOP = 144115188075855871L;
  
  public static int lowBit(long[] x)
  {
    return (int)x[0] & 0x1;
  }
  
  /**
   * Squares n times. The first reduce runs before n is tested, so an n of 0 or less still squares
   * once.
   */
  public static void squareTimes(long[] x, int n, long[] z)
  {
    long[] t = WordArrays.newExtArray();
    expand(x, t);
    for (;;)
    {
      reduce(t, z);
      if (--n <= 0) {
        break;
      }
      expand(z, t);
    }
  }
  
  /**
   * Adds the four-word expansion of x into z, so z must hold four words.
   */
  public static void multiplyAssign(long[] x, long[] z)
  {
    long[] p = WordArrays.newExtArray();
    expand(x, p);
    add(z, p, z);
  }
  
  public static void square(long[] x, long[] z)
  {
    long[] tt = WordArrays.newExtArray();
    expand(x, tt);
    reduce(tt, z);
  }
  
  // Square root: the even bits plus the odd bits times x^57 + x^5
  public static void linearMix(long[] context, long[] result)
  {
    long evenLow = LongUtil.spreadBits(context[0]);
    long oddLow = LongUtil.spreadBits(context[1]);
    long result1 = evenLow & 0xFFFFFFFFL | oddLow << 32;
    long oddHigh = oddLow & 0xFFFFFFFF00000000L;
    long evenHigh = evenLow >>> 32 | oddHigh;
    result1 ^= evenHigh << 57;
    result1 ^= evenHigh << 5;
    // These right shifts keep the bits that the shifts by 57 and 5 pushed past bit 63.
    long result2 = evenHigh >>> 7 ^ evenHigh >>> 59;
    result[0] = result1;
    result[1] = result2;
  }
  
  public static void reduceAt(long[] q, int width)
  {
    // Folds the bits at and above x^113 in q[width + 1] onto q[width] as t + t·x^9, then keeps 49
    // bits; q needs width + 2 words.
    int base = width + 1;long value = q[base];
    long v1 = value >>> 49;long v0 = v1 ^ v1 << 9;
    q[width] = (q[width] ^ v0);
    q[base] = (value & 0x1FFFFFFFFFFFFL);
  }
  
  // Folds a four-word value back to 113 bits using x^113 = x^9 + 1
  public static void reduce(long[] x, long[] z)
  {
    long x0 = x[0];long x1 = x[1];long x2 = x[2];long x3 = x[3];
    // Bit i of x3 is x^(192+i) = x^(79+i) + x^(88+i), so it lands 15 and 24 bits up in x1 and
    // overflows into x2; x2 is then folded the same way into x1 and x0.
    x2 ^= x3 >>> 40 ^ x3 >>> 49;
    x1 ^= x3 << 24 ^ x3 << 15;
    x1 ^= x2 >>> 40 ^ x2 >>> 49;
    x0 ^= x2 << 24 ^ x2 << 15;
    long t = x1 >>> 49;
    // Example: a lone bit 49 in x1, which is x^113, gives t = 1, so x0 gains bits 0 and 9.
    x0 ^= t ^ t << 9;
    x1 &= 0x1FFFFFFFFFFFFL;
    z[0] = x0;
    z[1] = x1;
  }
  
  public static void multiply(long[] x, long[] y, long[] z)
  {
    long[] tt = new long[8];
    multiplyModular(x, y, tt);
    add(z, tt, z);
  }
  
  public static void multiplyWide(long[] x, long[] y, long[] z)
  {
    long[] tt = new long[8];
    multiplyModular(x, y, tt);
    reduce(tt, z);
  }
  
  // Inversion through a fixed chain of squarings and multiplications
  public static void invert(long[] x, long[] z)
  {
    if (WordArrays.isZero(x)) {
      throw new IllegalStateException();
    }
    long[] t00 = WordArrays.newArray();
    long[] t01 = WordArrays.newArray();
    
    square(x, t00);
    // The exponent runs 3, 7, 63, 127, then 2^14-1, 2^28-1, 2^56-1 and 2^112-1, and the final
    // square gives x^(2^113-2), which is the inverse.
    multiplyWide(t00, x, t00);
    square(t00, t00);
    multiplyWide(t00, x, t00);
    squareTimes(t00, 3, t01);
    multiplyWide(t01, t00, t01);
    square(t01, t01);
    multiplyWide(t01, x, t01);
    squareTimes(t01, 7, t00);
    multiplyWide(t00, t01, t00);
    squareTimes(t00, 14, t01);
    multiplyWide(t01, t00, t01);
    squareTimes(t01, 28, t00);
    multiplyWide(t00, t01, t00);
    squareTimes(t00, 56, t01);
    multiplyWide(t01, t00, t01);
    square(t01, z);
  }
  
  protected static void expand(long[] x, long[] z)
  {
    LongUtil.expandBits(x, 0, 2, z, 0);
  }
  
  // Carry-less product of two 57-bit words, using table as a 3-bit window of multiples of v
  protected static void mulTable(long[] table, long u, long v, long[] z, int zOff)
  {
    // Sets table[i] to the carry-less product i·v for i 1..7. table[0] is never written and must
    // be zero, which the fresh eight-word arrays in multiply and multiplyWide provide.
    table[1] = v;
    table[2] = (v << 1);
    long v0 = table[2] ^ v;
    table[3] = v0;
    table[4] = (v << 2);
    table[5] = (table[4] ^ v);
    table[6] = (v0 << 1);
    table[7] = (table[6] ^ v);
    long h = 0L;
    long g = table[((int)u & 0x7)];
    // k steps through 48, 39, ..., 3, and each pass reads 9 bits of u as three 3-bit lookups;
    // together with the low 3 bits this covers all 57 bits.
    int k = 48;
    do
    {
      int j = (int)(u >>> k);
      
      long t = table[(j >>> 6 & 0x7)] << 6 ^ (table[(j & 0x7)] ^ table[(j >>> 3 & 0x7)] << 3);
      g ^= t << k;
      
      h ^= t >>> -k;
      
      k -= 9;
    } while (k > 0);
    // table[6] and table[7] lose v's bit 56 when shifted up. For each 9-bit group whose top bit of
    // u is set, mask >>> 8 restores that bit at h bit k.
    long mask = u & 0x100804020100800L & v << 7 >> 63;
    h = (mask >>> 8 ^ h);
    z[(zOff + 0)] = (g & 0x1FFFFFFFFFFFFFFL);
    z[(zOff + 1)] = (h << 7 ^ g >>> 57);
  }
  
  // Karatsuba product of two field elements split into 57-bit halves; z also serves as the table
  protected static void multiplyModular(long[] ex, long[] ey, long[] z)
  {
    long x0 = ex[0];
    long x1 = ex[1];
    long modXU = x0 >>> 57 ^ x1 << 7;long modXL = x0;
    x1 = modXU & 0x1FFFFFFFFFFFFFFL;
    x0 = modXL & 0x1FFFFFFFFFFFFFFL;
    long y0 = ey[0];
    long y1 = ey[1];
    long modYU = y0 >>> 57 ^ y1 << 7;long modYL = y0;
    y1 = modYU & 0x1FFFFFFFFFFFFFFL;
    y0 = modYL & 0x1FFFFFFFFFFFFFFL;
    
    // z is also the mulTable table, so it needs eight words, and the product overwrites its
    // earlier contents.
    long[] t = new long[6];
    mulTable(z, x0, y0, t, 0);
    mulTable(z, x1, y1, t, 2);
    mulTable(z, x0 ^ x1, y0 ^ y1, t, 4);
    
    long t1 = t[1] ^ t[2];
    long t0 = t[0];
    long t2 = t[3];
    long mid0 = t[4] ^ t0 ^ t1;
    long mid1 = t1 ^ (t[5] ^ t2);
    // Places the limbs at bits 0, 57, 114 and 171 of the four output words.
    z[0] = (t0 ^ mid0 << 57);
    z[1] = (mid0 >>> 7 ^ mid1 << 50);
    z[2] = (mid1 >>> 14 ^ t2 << 43);
    z[3] = (t2 >>> 21);
  }
  
  // Half-trace: z = x + x^4 + x^16 + ... over the odd exponents below 113
  public static void exponentiate(long[] x, long[] z)
  {
    long[] tt = WordArrays.newExtArray();
    
    WordArrays.copy(x, z);
    for (int j = 1; j < 113; j += 2)
    {
      expand(z, tt);
      reduce(tt, z);
      expand(z, tt);
      reduce(tt, z);
      addInto(x, z);
    }
  }
  
  public static long[] fromBigInteger(BigInteger x)
  {
    return BitUtils.fromBigInteger(113, x);
  }
  
  private static void addInto(long[] x, long[] z)
  {
    z[0] = (z[0] ^ x[0]);
    z[1] = (z[1] ^ x[1]);
  }
  
  public static void copyFlippingBit(long[] x, long[] z)
  {
    z[0] = (x[0] ^ 1L);
    z[1] = x[1];
  }
  
  public static void add(long[] x, long[] y, long[] z)
  {
    z[0] = (x[0] ^ y[0]);
    z[1] = (x[1] ^ y[1]);
    z[2] = (x[2] ^ y[2]);
    z[3] = (x[3] ^ y[3]);
  }
  
  public static void addPartial(long[] x, long[] y, long[] z)
  {
    z[0] = (x[0] ^ y[0]);
    z[1] = (x[1] ^ y[1]);
  }
}
