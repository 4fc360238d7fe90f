/*
 * Implements arithmetic on field elements stored as four 64-bit words, where the top word keeps
 * only 47 bits. Squaring spreads the bits into an eight-word buffer, and multiplication builds an
 * eight-word carry-less product in karatsuba. Both then go through reduce, while the accumulate
 * variants XOR the unreduced words into a caller's buffer. invert and exp are built only from
 * these square and multiply steps. Scratch buffers are created on each call, so calls share no
 * state.
 */
package unnamed;

import java.math.BigInteger;

/*
 * Arithmetic on elements of GF(2^239) held in four 64-bit words, reduced modulo x^239 + x^158 + 1.
 */
public class GaloisFieldOps
{
    /**
     * Masks a 60-bit digit, the unit that split and mulBitsInto work in, so that each
     * digit-by-digit product fits in two digits.
     */
    private static final long M60 = 0x0FFFFFFFFFFFFFFFL;
    /**
     * Keeps the low 47 bits of word 3, since 239 = 3 × 64 + 47.
     */
    private static final long M47 = 0x00007FFFFFFFFFFFL;

    /**
     * Returns the XOR of bit 0, bit 81 (word 1, bit 17) and bit 162 (word 2, bit 34).
     */
    public static int parityBit(long[] x)
    {
        return ((int)(x[0] ^ (x[1] >>> 17) ^ (x[2] >>> 34))) & 1;
    }

    /**
     * Squares a, count times, into z.
     */
    public static void squareRepeated(long[] a, int count, long[] z)
    {
        long[] c = RVAppOperatorProxy.createWide();
        spread(a, c); reduce(c, z);
        // The first square happens before the loop, so count 3 squares three times, and any count
        // below 1 still squares once.
        while (--count > 0)
        {
            spread(z, c); reduce(c, z);
        }
    }

    /**
     * zz must have eight words; the unreduced square is added into it and reduction is left to the
     * caller.
     */
    public static void spreadAddInto(long[] a, long[] zz)
    {
        long[] c = RVAppOperatorProxy.createWide();
        spread(a, c); xor3(zz, c, zz);
    }

    public static void spreadAndReduce(long[] a, long[] z)
    {
        long[] c = RVAppOperatorProxy.createWide();
        spread(a, c); reduce(c, z);
    }

    /**
     * Splits each word of a with BitInterleave.unshuffle, folds the upper halves back in and adds the lower halves.
     */
    public static void rotateAndXor(long[] a, long[] z)
    {
        // The low 32 bits of a00, a01, a10 and a11 go straight into z at the end. Their high
        // halves are packed into a02 and a12 and go through the shifts.
        long a00 = BitInterleave.unshuffle(a[0]), a01 = BitInterleave.unshuffle(a[1]);
        long a02 = (a00 >>> 32) | (a01 & (0xFFFFFFFFL << 32));
        long a10 = BitInterleave.unshuffle(a[2]), a11 = BitInterleave.unshuffle(a[3]);
        long a12 = ((a11 & (0xFFFFFFFFL << 32)) | (a10 >>> 32));

        // With V = a02 + a12·x^64, the words a02, a4, a3, a5 hold V + V·x^79. For example, a02 <<
        // 15 in word 1 puts a02 at bit 79.
        long a3 = a02 >>> 49 | (a12 << 15);
        long a4 = a12 ^ (a02 << 15);
        long a5 = a12 >>> 49;

        long[] u = RVAppOperatorProxy.createWide();

        int[] shifts = { 39, 120 };
        for (int i = 0; i < shifts.length; ++i)
        {
            int shift = shifts[i];
            // Each shift splits into a word index and a bit offset: 39 gives word 0, bit 39, and
            // 120 gives word 1, bit 56. Java masks long shift counts to six bits, so >>> -unalign
            // shifts right by 64 - unalign.
            int aligned = shift >>> 6, unalign = shift & 63;
            u[aligned    ] ^=                  (a02      ) << unalign;
            u[aligned + 1] ^=                  (a4      ) << unalign ^ (a02 >>> -unalign);
            u[aligned + 2] ^= (a3 << unalign) | (a4 >>> -unalign);
            u[aligned + 3] ^= (a5 << unalign) | (a3 >>> -unalign);
            u[aligned + 4] ^=                   (a5 >>> -unalign);
        }

        {
            // The shifted high halves are reduced into z first. The low halves are then XORed into
            // words 0 and 1; they lie below bit 128 and need no reduction.
            reduce(u, z);
            z[0] ^= (a00 & 0xFFFFFFFFL) | (a01 << 32);
            z[1] ^= (a10 & 0xFFFFFFFFL) | (a11 << 32);
        }
    }

    /**
     * Folds the bits above 239 in the four words at xOff back into the low bits.
     */
    public static void shiftReduce(long[] x, int xOff)
    {
        // v holds bits 47 to 63 of word 3, which are bits 239 and up. Since x^239 ≡ x^158 + 1,
        // they are added at bit 0 and at bit 158, which is word 2, bit 30.
        long u = x[xOff + 3], v = u >>> 47;
        x[xOff    ] ^= v;
        x[xOff + 2] ^= (v << 30);
        x[xOff + 3] = u & M47;
    }

    /**
     * Reduces an eight-word product xx into four words z.
     */
    public static void reduce(final long[] xx, long[] z)
    {
        long xx0 = xx[0], xx1 = xx[1], xx2 = xx[2], xx3 = xx[3];
        long xx4 = xx[4], xx5 = xx[5], xx6 = xx[6], xx7 = xx[7];

        // Words 7 down to 4 are folded highest first, so each fold's spill into a lower high word
        // is folded after it. A bit at 256 (xx4, bit 0) lands at bits 17 and 175, because x^256 =
        // x^17·x^239 ≡ x^175 + x^17. This is where the shifts by 17 and 47 come from.
        xx6 ^= (xx7 >>> 17);
        xx5 ^= (xx7 << 47) ^ (xx6 >>> 17);
        xx4 ^= (xx7 >>> 47) ^ (xx6 << 47) ^ (xx5 >>> 17);
        xx3 ^= (xx7 << 17) ^ (xx6 >>> 47) ^ (xx5 << 47) ^ (xx4 >>> 17);

        // t takes the up to 17 bits of word 3 at or above bit 239, folded the same way as in
        // shiftReduce.
        long t = xx3 >>> 47;
        z[0] = xx0       ^ (xx4 << 17) ^ t;
        z[1] = (xx5 << 17) ^ xx1 ^ (xx4 >>> 47);
        z[2] = (t << 30) ^ (xx6 << 17) ^ xx2 ^ (xx5 >>> 47) ^ (xx4 << 47);
        z[3] = xx3 & M47;
    }

    public static void mulAccumulate(long[] x, long[] y, long[] zz)
    {
        long[] c = RVAppOperatorProxy.createWide();
        karatsuba(x, y, c); xor3(zz, c, zz);
    }

    /**
     * Both inputs are fully read into the scratch product before z is written, so z may be the
     * same array as x or y; invert relies on this.
     */
    public static void multiply(long[] x, long[] y, long[] z)
    {
        long[] c = RVAppOperatorProxy.createWide();
        karatsuba(x, y, c); reduce(c, z);
    }

    /**
     * Zero has no inverse.
     */
    public static void invert(long[] x, long[] z)
    {
        if (RVAppOperatorProxy.isZero(x))
        {
            throw new IllegalStateException();
        }

        long[] x0 = RVAppOperatorProxy.create(), x1 = RVAppOperatorProxy.create();

        // Exponentiation through a fixed chain of squarings and multiplications
        spreadAndReduce(x, x0);
        // Raises x to 2^239 - 2, the inverse, since every nonzero element satisfies x^(2^239 - 1)
        // = 1. Each step lengthens the run of one-bits in the exponent: 2, 3, 6, 7, 14, 28, 29,
        // 58, 59, 118, 119, 238.
        multiply(x0, x, x0);
        spreadAndReduce(x0, x0);
        multiply(x0, x, x0);

        squareRepeated(x0, 3, x1);
        multiply(x1, x0, x1);

        spreadAndReduce(x1, x1);
        multiply(x1, x, x1);
        squareRepeated(x1, 7, x0);
        multiply(x0, x1, x0);
        squareRepeated(x0, 14, x1);
        multiply(x1, x0, x1);
        spreadAndReduce(x1, x1);
        multiply(x1, x, x1);

        squareRepeated(x1, 29, x0);
        multiply(x0, x1, x0);
        spreadAndReduce(x0, x0);
        multiply(x0, x, x0);

        squareRepeated(x0, 59, x1);
        multiply(x1, x0, x1);
        spreadAndReduce(x1, x1);
        multiply(x1, x, x1);

        squareRepeated(x1, 119, x0);
        multiply(x0, x1, x0);
        // This final square turns x^(2^238 - 1) into x^(2^239 - 2).
        spreadAndReduce(x0, z);
    }

    /**
     * Interleave each bit with a zero.
     */
    protected static void spread(long[] x, long[] z)
    {
        BitInterleave.expandBits(x, 0, 4, z, 0);
    }

    /**
     * Carry-less multiplication of two 60-bit digits using 3-bit windows, added into zz at zzOff and zzOff + 1.
     */
    protected static void mulBitsInto(long[] t, long aVal, long x, long[] zz, int zzOff)
    {
        // t[i] becomes x times the 3-bit polynomial i. t[0] is never written and must stay zero,
        // which karatsuba's new array ensures.
        t[0x1] = x;
        t[0x2] = x <<  1; t[0x3] = t[0x2] ^ x;
        t[0x4] = x <<  2; t[0x5] = t[0x4] ^ x;
        t[0x6] = t[0x3] << 1; t[0x7] = t[0x6] ^ x;

        // aVal is read 6 bits at a time as two 3-bit windows. Bits 0 to 5 start w, and the loop
        // then takes offsets 54, 48, ..., 6.
        long w = t[(int)aVal & 7];
        w ^= t[(int)(aVal >>> 3) & 7] << 3;
        int offset = 54;
        long c = 0;
        do
        {
            long jVal = (aVal >>> offset);

            long u = t[(int)jVal & 7];
            u ^= t[(int)(jVal >>> 3) & 7] << 3;

            w ^= u << offset;
            // c collects the bits of u pushed past bit 63, as u >>> (64 - offset).
            c ^= u >>> -offset;
        }
        while ((offset -= 6) > 0);

        // The low 60 bits stay in this digit, and the next digit takes w >>> 60 and c << 4, since
        // bit 64 lies 4 bits into it. Entries of t are up to 62 bits wide, so the shift by 3 drops
        // product bit 64 + 6j. When bit 59 of x is set, the last term restores that bit for each
        // aVal bit at 5 + 6j.
        zz[zzOff] ^= w & M60;
        zz[zzOff + 1] = (c << 4) ^ (w >>> 60) ^ zz[zzOff + 1] ^ (((aVal & 0x0820820820820820L & (x << 4) >> 63) >>> 5) << 4);
    }

    protected static void karatsuba(long[] x, long[] y, long[] zz)
    {
        int zzOff;

        // split turns each operand into four 60-bit digits.
        long[] x1 = new long[4], y1 = new long[4];
        split(x, x1);
        split(y, y1);

        long[] t = new long[8];
        // zz must start as zeros, since each call XORs into it. The same-index digit products go
        // in at offsets 0 to 3, and the XOR loops and the products of digit sums build the cross
        // terms in Karatsuba fashion.
        mulBitsInto(t, x1[0], y1[0], zz, zzOff = 0);
        mulBitsInto(t, x1[1], y1[1], zz, ++zzOff);
        mulBitsInto(t, x1[2], y1[2], zz, ++zzOff);
        mulBitsInto(t, x1[3], y1[3], zz, ++zzOff);

        for (int u = 5; u > 0; --u)
        {
            zz[u] ^= zz[u - 1];
        }

        mulBitsInto(t, x1[0] ^ x1[1], y1[0] ^ y1[1], zz, zzOff = 1);
        mulBitsInto(t, x1[2] ^ x1[3], y1[2] ^ y1[3], zz, zzOff += 2);

        for (int u = 7; u > 1; --u)
        {
            zz[u] ^= zz[u - 2];
        }

        long tx0 = x1[0] ^ x1[2], tx1 = x1[1] ^ x1[3];
        long ty0 = y1[0] ^ y1[2], ty1 = y1[1] ^ y1[3];

        // Multiplies the XOR of all four digits of each operand and adds the result at digit 3.
        mulBitsInto(t, tx0 ^ tx1, ty0 ^ ty1, zz, 3);

        long[] u = new long[3];
        mulBitsInto(t, tx0, ty0, u, 0);
        mulBitsInto(t, tx1, ty1, u, 1);
        // Adds the products of the digit-0/2 and digit-1/3 sums across digits 2 to 5.
        long sr0 = u[0], sr1 = u[1], sr2 = u[2];
        zz[2] ^= sr0;
        zz[3] ^= sr0 ^ sr1;
        zz[4] ^= sr1 ^ sr2;
        zz[5] ^= sr2;

        // Packs the eight 60-bit digits back into 64-bit words in place.
        reduceWide(zz);
    }

    /**
     * Splits four 64-bit words into four 60-bit digits.
     */
    protected static void split(long[] x, long[] z)
    {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3];
        z[0] = x0 & M60;
        z[1] = (x0 >>> 60 ^ (x1 << 4)) & M60;
        z[2] = (x1 >>> 56 ^ (x2 << 8)) & M60;
        // z[3] is left unmasked; for a 239-bit input it holds bits 180 to 238, which is 59 bits.
        z[3] = (x2 >>> 52 ^ (x3 << 12));
    }

    /**
     * Packs eight 60-bit digits back into 64-bit words.
     */
    protected static void reduceWide(long[] x)
    {
        long t0 = x[0], t1 = x[1], t2 = x[2], t3 = x[3];
        long t4 = x[4], t5 = x[5], t6 = x[6], t7 = x[7];

        // Digit k starts at bit 60k, so word k = t_k >>> 4k ^ t_(k+1) << (60 - 4k).
        x[0] = t0 ^ (t1 << 60);
        x[1] = t1 >>> 4 ^ (t2 << 56);
        x[2] = t2 >>> 8 ^ (t3 << 52);
        x[3] = t3 >>> 12 ^ (t4 << 48);
        x[4] = t4 >>> 16 ^ (t5 << 44);
        x[5] = t5 >>> 20 ^ (t6 << 40);
        x[6] = t6 >>> 24 ^ (t7 << 36);
        x[7] = t7 >>> 28;
    }

    public static void exp(long[] x, long[] z)
    {
        long[] tt = RVAppOperatorProxy.createWide();

        RVAppOperatorProxy.copy(x, z);
        // Each pass sets z = z^4 + x. With i = 1, 3, ..., 237 there are 119 passes, so z = x + x^4
        // + ... + x^(4^119).
        for (int i = 1; i < 239; i += 2)
        {
            spread(z, tt); reduce(tt, z);
            spread(z, tt); reduce(tt, z);
            xorInto(x, z);
        }
    }

    public static long[] fromBigInteger(BigInteger x)
    {
        // Converts a BigInteger to four words using a 239-bit size.
        return SystemUtils.fromBigInteger(239, x);
    }

    private static void xorInto(long[] x, long[] z)
    {
        z[0] ^= x[0];
        z[1] ^= x[1];
        z[2] ^= x[2];
        z[3] ^= x[3];
    }

    /**
     * Adding 1 flips bit 0 and copies the other words.
     */
    public static void addOne(long[] x, long[] z)
    {
        z[0] = x[0] ^ 0x01L;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    /**
     * Eight-word XOR used for unreduced products by the accumulate methods.
     */
    public static void xor3(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
    }

    /**
     * Four-word XOR, which is addition in the field.
     */
    public static void xorHalf(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }
}
