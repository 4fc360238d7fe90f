/*
 * Implements arithmetic in the binary field with 2^233 elements, each held as four 64-bit words
 * whose top word uses 41 bits, with products first formed as unreduced 8-word values.
 * Multiplication splits operands into four 59-bit limbs, multiplies them in a Karatsuba pattern
 * and repacks the limbs, while squaring only expands bits; in both cases reduce folds the 8 words
 * back to 4. Inversion, repeated squaring, square root and half-trace are built from these steps
 * plus XOR addition. Scratch buffers are allocated per call, so no state is shared between calls.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Arithmetic in GF(2^233) on 4-word elements, with 8-word extended products.
 */
public class Field233 {
    /**
     * MASK_41 keeps the 41 bits of the top word in a reduced element (3*64 + 41 = 233); MASK_59
     * keeps one limb.
     */
    private static final long MASK_41 = 2199023255551L;
    private static final long MASK_59 = 576460752303423487L;

    /**
     * Returns the XOR of bit 0 and bit 159 (word 2, bit 31), not bit 0 alone.
     */
    public static int getLowestBit(long[] x) {
        return ((int) (x[0] ^ (x[2] >>> 31))) & 1;
    }

    /**
     * n is checked only after the first squaring, so n = 0 or less still squares once; n = 3
     * yields x^8.
     */
    public static void squareTimes(long[] x, int n, long[] z) {
        long[] ext = FieldArrays.createExt();
        square4(x, ext);
        while (true) {
            reduce(ext, z);
            n--;
            if (n > 0) {
                square4(z, ext);
            } else {
                return;
            }
        }
    }

    /**
     * Leaves the square unreduced in zz, so several terms can be summed before one reduce.
     */
    public static void squareAccumulate(long[] x, long[] zz) {
        long[] ext = FieldArrays.createExt();
        square4(x, ext);
        add(zz, ext, zz);
    }

    public static void squareTo(long[] x, long[] z) {
        long[] ext = FieldArrays.createExt();
        square4(x, ext);
        reduce(ext, z);
    }

    public static void squareRoot(long[] x, long[] z) {
        long u0 = BitInterleave.unshuffle(x[0]);
        long u1 = BitInterleave.unshuffle(x[1]);
        long odd0 = (u0 >>> 32) | (u1 & -4294967296L);
        long u2 = BitInterleave.unshuffle(x[2]);
        long u3 = BitInterleave.unshuffle(x[3]);
        long odd1 = (u2 >>> 32) | (-4294967296L & u3);
        long w2 = odd1 >>> 27;
        long w1 = odd1 ^ ((odd0 >>> 27) | (odd1 << 37));
        long w0 = odd0 ^ (odd0 << 37);
        long[] ext = FieldArrays.createExt();
        // Multiply the odd half by the fixed root term, one shifted copy per bit position.
        for (int shift : new int[]{32, 117, 191}) {
            // Places a copy of w at bit offset shift: 117 gives word 1, bit 53. Java uses only the
            // low six bits of a shift count, so >>> -bits shifts right by 64 - bits (11 here).
            int word = shift >>> 6;
            int bits = shift & 63;
            ext[word] = (w0 << bits) ^ ext[word];
            int next = word + 1;
            ext[next] = ((w1 << bits) | (w0 >>> (-bits))) ^ ext[next];
            ext[word + 2] = ((w2 << bits) | (w1 >>> (-bits))) ^ ext[word + 2];
            ext[word + 3] = (w2 >>> (-bits)) ^ ext[word + 3];
        }
        reduce(ext, z);
        z[0] = z[0] ^ ((4294967295L & u0) | (u1 << 32));
        z[1] = z[1] ^ ((4294967295L & u2) | (u3 << 32));
    }

    /**
     * Moves the bits of word off+3 from bit 41 upward (field bit 233 and up) back to bit 0 and to
     * bit 74 (word off+1, bit 10), the same fold reduce ends with.
     */
    public static void reduceStep(long[] z, int off) {
        int top = off + 3;
        long word = z[top];
        long carry = word >>> 41;
        z[off] = z[off] ^ carry;
        int next = off + 1;
        z[next] = z[next] ^ (carry << 10);
        z[top] = word & MASK_41;
    }

    /**
     * Words 7, 6 and 5 are folded into lower words first, so that the excess of word 3 can then be
     * folded once into words 0 and 1.
     */
    public static void reduce(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long x7 = xx[7];
        long t5 = x5 ^ (x7 >>> 31);
        long t4 = x4 ^ ((x7 >>> 41) ^ (x7 << 33)) ^ (x6 >>> 31);
        long t3 = x3 ^ (x7 << 23) ^ ((x6 >>> 41) ^ (x6 << 33)) ^ (t5 >>> 31);
        long carry = t3 >>> 41;
        z[0] = x0 ^ (t4 << 23) ^ carry;
        z[1] = (carry << 10) ^ (x1 ^ (t5 << 23) ^ ((t4 >>> 41) ^ (t4 << 33)));
        z[2] = (x6 << 23) ^ x2 ^ ((t5 >>> 41) ^ (t5 << 33)) ^ (t4 >>> 31);
        z[3] = MASK_41 & t3;
    }

    public static void multiplyAccumulate(long[] x, long[] y, long[] zz) {
        long[] ext = FieldArrays.createExt();
        karatsuba(x, y, ext);
        add(zz, ext, zz);
    }

    public static void multiplyReduce(long[] x, long[] y, long[] z) {
        long[] ext = FieldArrays.createExt();
        karatsuba(x, y, ext);
        reduce(ext, z);
    }

    /**
     * Computes x^(2^233 - 2), which equals 1/x. Each squareTimes(a, k)·a step lengthens the run of
     * ones in the exponent: 2^3-1, 2^6-1, 2^7-1, 2^14-1, 2^28-1, 2^29-1, 2^58-1, 2^116-1, 2^232-1.
     * The final squaring adds the trailing zero bit. Zero has no inverse.
     */
    public static void invert(long[] x, long[] z) {
        if (FieldArrays.isZero(x)) {
            throw new IllegalStateException();
        }
        long[] t0 = FieldArrays.create();
        long[] t1 = FieldArrays.create();
        squareTo(x, t0);
        multiplyReduce(t0, x, t0);
        squareTo(t0, t0);
        multiplyReduce(t0, x, t0);
        squareTimes(t0, 3, t1);
        multiplyReduce(t1, t0, t1);
        squareTo(t1, t1);
        multiplyReduce(t1, x, t1);
        squareTimes(t1, 7, t0);
        multiplyReduce(t0, t1, t0);
        squareTimes(t0, 14, t1);
        multiplyReduce(t1, t0, t1);
        squareTo(t1, t1);
        multiplyReduce(t1, x, t1);
        squareTimes(t1, 29, t0);
        multiplyReduce(t0, t1, t0);
        squareTimes(t0, 58, t1);
        multiplyReduce(t1, t0, t1);
        squareTimes(t1, 116, t0);
        multiplyReduce(t0, t1, t0);
        squareTo(t0, z);
    }

    /**
     * Squaring a binary polynomial only moves bit i to bit 2i, so no multiplication is needed.
     */
    protected static void square4(long[] x, long[] zz) {
        BitInterleave.expand(x, 0, 4, zz, 0);
    }

    /**
     * u[1..7] becomes y times each 3-bit pattern, while u[0] stays as the caller left it, zero. x
     * is consumed six bits at a time, with g gathering the low 64 product bits and h the bits
     * pushed past 64. The result is XORed in at radix 2^59.
     */
    protected static void multiplyWord(long[] u, long x, long y, long[] z, int zOff) {
        u[1] = y;
        u[2] = y << 1;
        u[3] = u[2] ^ y;
        u[4] = y << 2;
        u[5] = u[4] ^ y;
        u[6] = u[3] << 1;
        u[7] = u[6] ^ y;
        int j = (int) x;
        long g = u[j & 7] ^ (u[(j >>> 3) & 7] << 3);
        long h = 0;
        for (int k = 54; k > 0; k -= 6) {
            j = (int) (x >>> k);
            long t = u[j & 7] ^ (u[(j >>> 3) & 7] << 3);
            g ^= t << k;
            h ^= t >>> (-k);
        }
        z[zOff] = z[zOff] ^ (g & MASK_59);
        int next = zOff + 1;
        z[next] = z[next] ^ ((g >>> 59) ^ (h << 5));
    }

    /**
     * zz must start zeroed, since every multiplyWord XORs into it. Until compactExt runs, zz holds
     * limbs at bit 59*i, and the XOR loops merge the limb and cross products.
     */
    protected static void karatsuba(long[] x, long[] y, long[] zz) {
        long[] f = new long[4];
        long[] g = new long[4];
        split4(x, f);
        split4(y, g);
        long[] u = new long[8];
        multiplyWord(u, f[0], g[0], zz, 0);
        multiplyWord(u, f[1], g[1], zz, 1);
        multiplyWord(u, f[2], g[2], zz, 2);
        multiplyWord(u, f[3], g[3], zz, 3);
        for (int i = 5; i > 0; i--) {
            zz[i] = zz[i] ^ zz[i - 1];
        }
        multiplyWord(u, f[0] ^ f[1], g[0] ^ g[1], zz, 1);
        multiplyWord(u, f[2] ^ f[3], g[2] ^ g[3], zz, 3);
        for (int i = 7; i > 1; i--) {
            zz[i] = zz[i] ^ zz[i - 2];
        }
        long c0 = f[0] ^ f[2];
        long c1 = f[1] ^ f[3];
        long d0 = g[0] ^ g[2];
        long d1 = g[1] ^ g[3];
        multiplyWord(u, c0 ^ c1, d0 ^ d1, zz, 3);
        long[] p = new long[3];
        multiplyWord(u, c0, d0, p, 0);
        multiplyWord(u, c1, d1, p, 1);
        long p0 = p[0];
        long p1 = p[1];
        long p2 = p[2];
        zz[2] = zz[2] ^ p0;
        zz[3] = zz[3] ^ (p0 ^ p1);
        zz[4] = zz[4] ^ (p2 ^ p1);
        zz[5] = zz[5] ^ p2;
        compactExt(zz);
    }

    /**
     * Cuts at bits 0, 59, 118 and 177; the unmasked top limb fits 59 bits only if x[3] has no bits
     * above 40.
     */
    protected static void split4(long[] x, long[] z) {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        z[0] = x0 & MASK_59;
        z[1] = ((x0 >>> 59) ^ (x1 << 5)) & MASK_59;
        z[2] = ((x1 >>> 54) ^ (x2 << 10)) & MASK_59;
        z[3] = (x2 >>> 49) ^ (x3 << 15);
    }

    /**
     * Limb 2 starts at bit 118, so its low 10 bits land in word 1 at bit 54 and the rest in word
     * 2.
     */
    protected static void compactExt(long[] zz) {
        long z0 = zz[0];
        long z1 = zz[1];
        long z2 = zz[2];
        long z3 = zz[3];
        long z4 = zz[4];
        long z5 = zz[5];
        long z6 = zz[6];
        long z7 = zz[7];
        zz[0] = z0 ^ (z1 << 59);
        zz[1] = (z1 >>> 5) ^ (z2 << 54);
        zz[2] = (z2 >>> 10) ^ (z3 << 49);
        zz[3] = (z3 >>> 15) ^ (z4 << 44);
        zz[4] = (z4 >>> 20) ^ (z5 << 39);
        zz[5] = (z5 >>> 25) ^ (z6 << 34);
        zz[6] = (z6 >>> 30) ^ (z7 << 29);
        zz[7] = z7 >>> 35;
    }

    /**
     * Starting from z = x, the 116 passes each set z = z^4 + x, giving the sum of x^(4^j) for j =
     * 0..116.
     */
    public static void halfTrace(long[] x, long[] z) {
        long[] ext = FieldArrays.createExt();
        FieldArrays.copy(x, z);
        for (int i = 1; i < 233; i += 2) {
            square4(z, ext);
            reduce(ext, z);
            square4(z, ext);
            reduce(ext, z);
            addInto(x, z);
        }
    }

    public static long[] fromBigInteger(BigInteger bigInteger) {
        return WordConversions.fromBigInteger(233, bigInteger);
    }

    private static void addInto(long[] x, long[] z) {
        z[0] = z[0] ^ x[0];
        z[1] = z[1] ^ x[1];
        z[2] = z[2] ^ x[2];
        z[3] = z[3] ^ x[3];
    }

    /**
     * Flipping bit 0 adds 1, since field addition is XOR.
     */
    public static void copyPlusOne(long[] x, long[] z) {
        z[0] = x[0] ^ 1;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    public static void add(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
    }

    public static void addShort(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }
}
