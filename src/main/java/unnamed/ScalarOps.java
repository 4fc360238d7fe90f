/*
 * Modular arithmetic on 192-bit values stored as six 32-bit limbs, lowest limb first, modulo
 * NEG_MODULUS, with twelve-limb sums and products that reduce folds back to six limbs. Each
 * six-limb operation does the raw limb work in UInt192 or SystemUtils. If a carry leaves the top
 * or the result is not below the modulus, it then applies the 4553 correction once.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ScalarOps {
    /**
     * Read as unsigned limbs this is 2^192 - 2^32 - 4553, so only a value whose top limb is all
     * ones can reach it. The z[5] == -1 tests skip the full comparison in every other case.
     */
    static final int[] NEG_MODULUS = {-4553, -2, -1, -1, -1, -1};
    private static final int MODULUS_BOUND = 4553;

    private static final int NEG_ONE_A = -1;
    private static final int NEG_ONE_B = -1;
    /**
     * The twelve-limb bound for addExt and multiplyAddToExt. When a result reaches it or carries
     * out, the eight limbs of NEG_PRIME_LIMBS are added, and any carry ripples into the upper
     * limbs.
     */
    private static final int[] PRIME_LIMBS = new int[]{20729809, 9106, 1, 0, 0, 0, -9106, -3, -1, -1, -1, -1};
    private static final int[] NEG_PRIME_LIMBS = new int[]{-20729809, -9107, -2, -1, -1, -1, 9105, 2};

    public static void twice(int[] x, int[] z) {
        if (SystemUtils.shiftUpOneBit(6, x, 0, z) != 0 || z[5] == -1
                && UInt192.greaterOrEqual(z, NEG_MODULUS)) {
            SystemUtils.addConstantTo(6, 4553, z);
        }
    }

    public static void subtractExt(int[] xx, int[] yy, int[] zz) {
        if (SystemUtils.subtract(12, xx, yy, zz) != 0) {
            int[] negPrimeLimbs = NEG_PRIME_LIMBS;
            if (SystemUtils.subtractFrom(negPrimeLimbs.length, negPrimeLimbs, zz) != 0) {
                SystemUtils.decrementAt(12, zz, negPrimeLimbs.length);
            }
        }
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        if (UInt192.subtract(x, y, z) != 0) {
            SystemUtils.subtractConstantFrom(6, 4553, z);
        }
    }

    // Squares x repeatedly, n times in total, reducing after each step.
    public static void squareN(int[] x, int n, int[] z) {
        // With n of 0 or 1 the loop still squares exactly once, since the first decrement already
        // ends it. With n = 3 it squares x and then the result twice more, giving x^8.
        int[] ext = UInt192.createExt();
        UInt192.square(x, ext);
        while (true) {
            reduce(ext, z);
            if (--n <= 0) {
                return;
            }
            UInt192.square(z, ext);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] ext = UInt192.createExt();
        UInt192.square(x, ext);
        reduce(ext, z);
    }

    public static void reduce32(int x, int[] z) {
        if (x != 0 && UInt192.multiplyConstantWordAdd(4553, x, z, 0) != 0 || z[5] == -1
                && UInt192.greaterOrEqual(z, NEG_MODULUS)) {
            SystemUtils.addConstantTo(6, 4553, z);
        }
    }

    // Folds the 12-limb value xx down to 6 limbs in z.
    public static void reduce(int[] xx, int[] z) {
        // The inner call combines the upper six limbs (offset 6) times 4553 with the lower six
        // into z. The outer call folds in the carry word the inner call returns, before the range
        // check.
        if (UInt192.multiplyConstantDoubleWordAdd(4553,
                UInt192.multiplyConstantAdd(4553, xx, 6, xx, 0, z, 0), z, 0) != 0
                || z[5] == -1
                && UInt192.greaterOrEqual(z, NEG_MODULUS)) {
            SystemUtils.addConstantTo(6, 4553, z);
        }
    }

    public static void randomMult(SecureRandom random, int[] z) {
        // Retries until the draw is nonzero, so the result lies between 1 and the modulus minus
        // one.
        do {
            random(random, z);
        } while (isZero(z) != 0);
    }

    // Draws random values until one lies below the modulus.
    public static void random(SecureRandom random, int[] z) {
        // 24 bytes fill exactly six limbs. A draw at or above the modulus is thrown away rather
        // than reduced, which keeps every allowed value equally likely.
        byte[] bytes = new byte[24];
        do {
            random.nextBytes(bytes);
            BytePacking.littleEndianToInts(bytes, 0, z, 0, 6);
        } while (SystemUtils.lessThan(6, z, NEG_MODULUS) == 0);
    }

    public static void negate(int[] x, int[] z) {
        // For a zero input, the modulus minus itself gives zero rather than the modulus, which
        // keeps the result below the modulus.
        if (isZero(x) != 0) {
            int[] modulus = ScalarOps.NEG_MODULUS;
            UInt192.subtract(modulus, modulus, z);
        } else {
            UInt192.subtract(ScalarOps.NEG_MODULUS, x, z);
        }
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        if (UInt192.multiplyAddTo(x, y, zz) != 0
                || zz[11] == -1 && SystemUtils.greaterOrEqual(12, zz, PRIME_LIMBS)) {
            int[] negPrimeLimbs = NEG_PRIME_LIMBS;
            if (SystemUtils.addTo(negPrimeLimbs.length, negPrimeLimbs, zz) != 0) {
                SystemUtils.incrementAt(12, zz, negPrimeLimbs.length);
            }
        }
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] ext = UInt192.createExt();
        UInt192.multiply(x, y, ext);
        reduce(ext, z);
    }

    // Returns -1 when every limb is zero, otherwise 0, without branching on the value.
    public static int isZero(int[] x) {
        int bits = 0;
        for (int index = 0; index < 6; index++) {
            bits |= x[index];
        }
        // The >>> 1 keeps the value non-negative even when bit 31 is set, and ORing in the low bit
        // keeps bits = 1 nonzero. Zero gives (0 - 1) >> 31 = -1, and any other value gives 0.
        return (bits >>> 1 | bits & 1) - 1 >> 31;
    }

    public static void invert(int[] x, int[] z) {
        ModArith.invert(NEG_MODULUS, x, z);
    }

    public static void half(int[] x, int[] z) {
        // An odd x first has the modulus added to make it even, and that add's carry becomes the
        // new top bit during the shift. So x = 1 yields (modulus + 1) / 2.
        if ((x[0] & 1) == 0) {
            SystemUtils.shiftDownOneBit(6, x, 0, z);
        } else {
            SystemUtils.shiftDownOneBitWithCarry(6, z,
                    UInt192.add(x, NEG_MODULUS, z));
        }
    }

    public static int[] fromBigInteger(BigInteger value) {
        int[] z = UInt192.fromBigInteger(value);
        if (z[5] == -1) {
            int[] modulus = ScalarOps.NEG_MODULUS;
            if (UInt192.greaterOrEqual(z, modulus)) {
                UInt192.subtractFrom(modulus, z);
            }
        }
        return z;
    }

    public static void addOne(int[] x, int[] z) {
        if (SystemUtils.increment(6, x, z) != 0 || z[5] == -1
                && UInt192.greaterOrEqual(z, NEG_MODULUS)) {
            SystemUtils.addConstantTo(6, 4553, z);
        }
    }

    public static void addExt(int[] xx, int[] yy, int[] zz) {
        if (SystemUtils.add(12, xx, yy, zz) != 0
                || zz[11] == -1 && SystemUtils.greaterOrEqual(12, zz, PRIME_LIMBS)) {
            int[] negPrimeLimbs = NEG_PRIME_LIMBS;
            if (SystemUtils.addTo(negPrimeLimbs.length, negPrimeLimbs, zz) != 0) {
                SystemUtils.incrementAt(12, zz, negPrimeLimbs.length);
            }
        }
    }

    public static void add(int[] x, int[] y, int[] z) {
        if (UInt192.add(x, y, z) != 0 || z[5] == -1
                && UInt192.greaterOrEqual(z, NEG_MODULUS)) {
            SystemUtils.addConstantTo(6, 4553, z);
        }
    }
}
