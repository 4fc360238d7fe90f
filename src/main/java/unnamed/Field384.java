/*
 * Performs arithmetic modulo the 384-bit prime held in LIMB_DELTA_A, on values stored as 12
 * little-endian 32-bit limbs, with 24-limb values for products and double-width sums. Addition,
 * doubling and increment compute the plain result with NatMath. When that overflows 2^384 or
 * reaches p, they add the complement 2^384 - p (2^128 + 2^96 - 2^32 + 1); the carry out of the top
 * limb is dropped, so the net effect is to subtract p. Subtraction instead removes the complement
 * after a borrow. Multiply and square build a 24-limb product in Nat384Math, and reduce folds it
 * back to 12 limbs plus a carry word, which reduce32 then absorbs. Given inputs below p, every
 * 12-limb operation returns a result below p.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Field384
{
    /**
     * Masks a limb so it is read as an unsigned value inside a long, leaving room above bit 31 for
     * carries and borrows.
     */
    private static final long UINT_MASK = 0xffffffffL;

    /**
     * The top limb of p is all ones, so a value can only be p or more if its top limb is also all
     * ones; checking this first skips most full comparisons.
     */
    private static final int ALL_ONES = -1;
    private static final int ALL_ONES_ALT = -1;

    // the field modulus as little-endian 32-bit limbs
    static final int[] LIMB_DELTA_A = new int[]{-1, 0, 0, -1, -2, -1, -1, -1, -1, -1, -1, -1};

    /**
     * A 24-limb bound that addExt compares double-width sums against; its top limb is all ones, so
     * the z[23] test works as a cheap pre-check.
     */
    private static final int[] LIMB_DELTA_B = new int[]{
            1, -2, 0, 2, 0, -2, 0, 2, 1, 0, 0, 0, -2, 1, 0, -2, -3, -1, -1, -1, -1, -1, -1, -1};

    /**
     * A 17-limb value that addExt adds to, and subtractExt subtracts from, the low 17 limbs of a
     * 24-limb result, with the carry or borrow then rippled up through limb 23.
     */
    private static final int[] LIMB_DELTA_C = new int[]{
            -1, 1, -1, -3, -1, 1, -1, -3, -2, -1, -1, -1, 1, -2, -1, 1, 2};

    /**
     * Doubles x mod p by shifting left one bit. For x = p - 1, the shift carries out a bit, and
     * adding the complement then leaves p - 2, which is 2(p - 1) mod p.
     */
    public static void twice(int[] x, int[] z)
    {
        if (NatMath.shiftUpBit(12, x, 0, z) != 0 ||
            ((z[11] == ALL_ONES) && NatMath.gte(12, z, LIMB_DELTA_A)))
        {
            addModulusComplement(z);
        }
    }

    /**
     * Subtracts 24-limb values; on a borrow it subtracts LIMB_DELTA_C from the low limbs and lets
     * any further borrow run from limb 17 upward.
     */
    public static void subtractExt(int[] x, int[] y, int[] z)
    {
        if (NatMath.sub(24, x, y, z) != 0)
        {
            int[] delta = Field384.LIMB_DELTA_C;
            if (NatMath.subFrom(delta.length, delta, z) != 0)
            {
                NatMath.decAt(24, z, delta.length);
            }
        }
    }

    /**
     * Computes x - y mod p. On a borrow, z holds x - y + 2^384, and removing the complement leaves
     * x - y + p. For example, x = 0 and y = 1 gives 2^384 - 1, which becomes p - 1.
     */
    public static void subtract(int[] x, int[] y, int[] z)
    {
        if (NatMath.sub(12, x, y, z) != 0)
        {
            subtractModulusComplement(z);
        }
    }

    // z -= 2^128 + 2^96 - 2^32 + 1
    private static void subtractModulusComplement(int[] z)
    {
        // c is a signed running carry; the arithmetic shift >>= 32 keeps a borrow as -1 for the
        // next limb.
        long c = (z[0] & UINT_MASK) - 1L;
        z[0] = (int)c;
        c >>= 32;
        c += (z[1] & UINT_MASK) + 1L;
        z[1] = (int)c;
        c >>= 32;
        // The complement has no 2^64 term, so limb 2 only changes when a carry or borrow reaches
        // it.
        if (c != 0L)
        {
            c += z[2] & UINT_MASK;
            z[2] = (int)c;
            c >>= 32;
        }
        c += (z[3] & UINT_MASK) - 1L;
        z[3] = (int)c;
        c >>= 32;
        c += (z[4] & UINT_MASK) - 1L;
        z[4] = (int)c;
        c >>= 32;
        // Any borrow left after limb 4 ripples upward through the rest of the 12 limbs.
        if (c != 0L)
        {
            NatMath.decAt(12, z, 5);
        }
    }

    /**
     * Squares x len times, reducing each step, so the result is x^(2^len); for example, len = 3
     * gives x^8. The check comes after the first squaring, so len of 0 or less still squares once.
     * t is caller-supplied 24-limb scratch.
     */
    public static void squareN(int[] x, int len, int[] z, int[] t)
    {
        Nat384Math.square(x, t);
        while (true)
        {
            reduce(t, z);
            if (--len <= 0)
            {
                break;
            }

            Nat384Math.square(z, t);
        }
    }

    public static void squareN(int[] x, int len, int[] z)
    {
        // The overload without scratch allocates a fresh 24-limb buffer on every call.
        int[] t = NatMath.create(24);

        Nat384Math.square(x, t);
        while (true)
        {
            reduce(t, z);
            if (--len <= 0)
            {
                break;
            }

            Nat384Math.square(z, t);
        }
    }

    /**
     * Squares into the 24-limb scratch t and reduces the result into z.
     */
    public static void square(int[] x, int[] z, int[] t)
    {
        Nat384Math.square(x, t);
        reduce(t, z);
    }

    public static void square(int[] x, int[] z)
    {
        int[] t = NatMath.create(24);
        Nat384Math.square(x, t);
        reduce(t, z);
    }

    // folds the carry word aIn back into z
    public static void reduce32(int aIn, int[] z)
    {
        // Because 2^384 ≡ 2^128 + 2^96 - 2^32 + 1 (mod p), folding the carry word a means adding a
        // to limbs 0, 3 and 4 and subtracting it from limb 1.
        long c = 0L;
        if (aIn != 0)
        {
            long a = aIn & UINT_MASK;
            c = a;
            c += z[0] & UINT_MASK;
            z[0] = (int)c;
            c >>= 32;
            c += (z[1] & UINT_MASK) - a;
            z[1] = (int)c;
            c >>= 32;
            if (c != 0L)
            {
                c += z[2] & UINT_MASK;
                z[2] = (int)c;
                c >>= 32;
            }
            c += (z[3] & UINT_MASK) + a;
            z[3] = (int)c;
            c >>= 32;
            c += (z[4] & UINT_MASK) + a;
            z[4] = (int)c;
            c >>= 32;
        }

        // A carry past limb 4 ripples upward; if that overflows 2^384, or the result is still at
        // least p, adding the complement once more brings it below p. The check runs even when aIn
        // is zero.
        if ((c != 0L && NatMath.incAt(12, z, 5) != 0) ||
            (z[11] == ALL_ONES && NatMath.gte(12, z, LIMB_DELTA_A)))
        {
            addModulusComplement(z);
        }
    }

    // reduces the 24-limb value xx modulo LIMB_DELTA_A into zz
    public static void reduce(int[] xx, int[] zz)
    {
        // The upper limbs 16 to 23 are read once as unsigned values. Their weight 2^512 and above
        // is rewritten through the complement, with the shared sums t0 to t7 built once and reused
        // across several output limbs.
        long x16_UL = xx[16] & UINT_MASK,         x17_UL = xx[17] & UINT_MASK;
        long x18_UL = xx[18] & UINT_MASK,         x19_UL = xx[19] & UINT_MASK;
        long x20_UL = xx[20] & UINT_MASK,         x21_UL = xx[21] & UINT_MASK;
        long x22_UL = xx[22] & UINT_MASK,         x23_UL = xx[23] & UINT_MASK;

        // The -1 in t0 reaches limbs 0, 3 and 4 through t6, and reaches limb 1 negated, so the sum
        // shifts by -(1 - 2^32 + 2^96 + 2^128), the negated complement. The cc++ below adds back 1
        // at weight 2^384, which is congruent, so the value mod p is unchanged.
        long t0 = (xx[12] & UINT_MASK) + x20_UL - 1L;
        long t1 = (xx[13] & UINT_MASK) + x22_UL;
        long t2 = (xx[14] & UINT_MASK) + x22_UL + x23_UL;
        long t3 = (xx[15] & UINT_MASK) + x23_UL;
        long t4 = x17_UL + x21_UL;
        long t5 = x21_UL - x23_UL;
        long t6 = t0 + t5;
        long t7 = x22_UL - x23_UL;

        long cc = 0L;

        cc += (xx[0] & UINT_MASK) + t6;
        zz[0] = (int)cc;
        cc >>= 32;
        cc += (xx[1] & UINT_MASK) + x23_UL - t0 + t1;
        zz[1] = (int)cc;
        cc >>= 32;
        cc += (xx[2] & UINT_MASK) - x21_UL - t1 + t2;
        zz[2] = (int)cc;
        cc >>= 32;
        cc += (xx[3] & UINT_MASK) - t2 + t3 + t6;
        zz[3] = (int)cc;
        cc >>= 32;
        cc += (xx[4] & UINT_MASK) + x16_UL + x21_UL + t1 - t3 + t6;
        zz[4] = (int)cc;
        cc >>= 32;
        cc += (xx[5] & UINT_MASK) - x16_UL + t1 + t2 + t4;
        zz[5] = (int)cc;
        cc >>= 32;
        cc += (xx[6] & UINT_MASK) + x18_UL - x17_UL + t2 + t3;
        zz[6] = (int)cc;
        cc >>= 32;
        cc += (xx[7] & UINT_MASK) + x16_UL + x19_UL - x18_UL + t3;
        zz[7] = (int)cc;
        cc >>= 32;
        cc += (xx[8] & UINT_MASK) + x16_UL + x17_UL + x20_UL - x19_UL;
        zz[8] = (int)cc;
        cc >>= 32;
        cc += (xx[9] & UINT_MASK) + x18_UL - x20_UL + t4;
        zz[9] = (int)cc;
        cc >>= 32;
        cc += (xx[10] & UINT_MASK) + x18_UL + x19_UL - t5 + t7;
        zz[10] = (int)cc;
        cc >>= 32;
        cc += (xx[11] & UINT_MASK) + x19_UL + x20_UL - t7;
        zz[11] = (int)cc;
        cc >>= 32;
        // After the increment, cc is the carry word above limb 11; reduce32 treats it as an
        // unsigned count of 2^384 units.
        cc++;

        reduce32((int)cc, zz);
    }

    public static void randomNonZero(SecureRandom random, int[] z)
    {
        // isZero returns -1 for zero, so the loop repeats only while the draw came out as zero.
        do
        {
            random(random, z);
        }
        while (Field384.isZero(z) != 0);
    }

    /**
     * Uses rejection sampling: it draws 48 random bytes into 12 limbs and redraws while the value
     * is not below p. Since p lies within 2^129 of 2^384, a redraw is very rare.
     */
    public static void random(SecureRandom random, int[] z)
    {
        byte[] bb = new byte[48];
        do
        {
            random.nextBytes(bb);
            ByteConversion.bytesToInts(bb, 0, z, 0, 12);
        }
        while (NatMath.lessThan(12, z, Field384.LIMB_DELTA_A) == 0);
    }

    public static void negate(int[] x, int[] z)
    {
        // For x = 0, p - x would be p itself, which is out of range; p - p gives 0 instead.
        if (Field384.isZero(x) != 0)
        {
            int[] minusP = Field384.LIMB_DELTA_A;
            NatMath.sub(12, minusP, minusP, z);
        }
        else
        {
            NatMath.sub(12, Field384.LIMB_DELTA_A, x, z);
        }
    }

    /**
     * Multiplies into the 24-limb scratch t and reduces the result into z.
     */
    public static void multiply(int[] x, int[] y, int[] z, int[] t)
    {
        Nat384Math.multiply(x, y, t);
        reduce(t, z);
    }

    public static void multiply(int[] x, int[] y, int[] z)
    {
        int[] t = NatMath.create(24);
        Nat384Math.multiply(x, y, t);
        reduce(t, z);
    }

    // returns -1 if x is zero, 0 otherwise
    public static int isZero(int[] x)
    {
        int d = 0;
        for (int i = 0; i < 12; ++i)
        {
            d |= x[i];
        }
        // Folds the OR of all limbs so the sign bit is clear but the value stays non-zero whenever
        // any bit was set. Then (d - 1) >> 31 is -1 only when d is 0. For example, d = 0x80000000
        // becomes 0x40000000, so d - 1 is positive and the result is 0.
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    public static void invert(int[] x, int[] z)
    {
        int[] p = LIMB_DELTA_A;
        // Delegates to ModMath.inverse with p as the modulus.
        ModMath.inverse(p, x, z);
    }

    public static void half(int[] x, int[] z)
    {
        // An even x is halved by a plain shift. For odd x, adding the odd p makes the sum even
        // without changing it mod p. The carry c is passed into the shift so the full 385-bit sum
        // is halved; for example, x = 1 gives (1 + p) / 2.
        if ((x[0] & 1) == 0)
        {
            NatMath.shiftDownBit(12, x, 0, z);
        }
        else
        {
            int[] minusP = Field384.LIMB_DELTA_A;
            int c = NatMath.add(12, x, minusP, z);
            NatMath.shiftDownBit(12, z, c);
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        // One conditional subtraction is enough, because a value below 2^384 is below 2p. The
        // 384-bit conversion therefore leaves r fully reduced.
        int[] r = NatMath.fromBigInteger(384, x);
        if (r[11] == ALL_ONES)
        {
            int[] minusP = Field384.LIMB_DELTA_A;
            if (NatMath.gte(12, r, minusP))
            {
                NatMath.subFrom(12, minusP, r);
            }
        }
        return r;
    }

    // z += 2^128 + 2^96 - 2^32 + 1
    private static void addModulusComplement(int[] z)
    {
        // Adds the complement with a signed running carry; limb 2 is skipped unless a carry
        // reaches it.
        long c = (z[0] & UINT_MASK) + 1L;
        z[0] = (int)c;
        c >>= 32;
        c += (z[1] & UINT_MASK) - 1L;
        z[1] = (int)c;
        c >>= 32;
        if (c != 0L)
        {
            c += z[2] & UINT_MASK;
            z[2] = (int)c;
            c >>= 32;
        }
        c += (z[3] & UINT_MASK) + 1L;
        z[3] = (int)c;
        c >>= 32;
        c += (z[4] & UINT_MASK) + 1L;
        z[4] = (int)c;
        c >>= 32;
        // A carry beyond limb 4 ripples upward. A carry out of limb 11 is dropped, and that
        // dropped 2^384 is what turns "add the complement" into "subtract p".
        if (c != 0L)
        {
            NatMath.incAt(12, z, 5);
        }
    }

    /**
     * Computes x + 1 mod p. For x = p - 1 the sum equals p, which passes the ≥ p test; adding the
     * complement then wraps to exactly 2^384, which is dropped, giving 0.
     */
    public static void addOne(int[] x, int[] z)
    {
        if (NatMath.inc(12, x, z) != 0 ||
            ((z[11] == ALL_ONES) && NatMath
                .gte(12, z, LIMB_DELTA_A)))
        {
            addModulusComplement(z);
        }
    }

    public static void addExt(int[] x, int[] y, int[] z)
    {
        // The 24-limb sum is corrected when it carries out or reaches LIMB_DELTA_B, by adding
        // LIMB_DELTA_C to its low 17 limbs and carrying upward.
        if (NatMath.add(24, x, y, z) != 0 ||
            ((z[23] == ALL_ONES) && NatMath.gte(24, z,
                LIMB_DELTA_B)))
        {
            int[] minusP = Field384.LIMB_DELTA_C;
            if (NatMath.addTo(minusP.length, minusP, z) != 0)
            {
                NatMath.incAt(24, z, minusP.length);
            }
        }
    }

    /**
     * Computes x + y mod p. With both inputs below p the sum is below 2p, so one correction always
     * suffices.
     */
    public static void add(int[] x, int[] y, int[] z)
    {
        if (NatMath.add(12, x, y, z) != 0 ||
            ((z[11] == ALL_ONES) && NatMath.gte(12, z,
                LIMB_DELTA_A)))
        {
            addModulusComplement(z);
        }
    }
}
