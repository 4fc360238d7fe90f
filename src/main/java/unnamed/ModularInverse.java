/*
 * Computes the inverse of a value modulo an odd multi-word modulus, with both given as
 * little-endian arrays of 32-bit words. Inputs are repacked into signed 30-bit limbs. Each round
 * derives a 2x2 matrix for 30 steps from the low limbs alone, applies it exactly to (u, v), which
 * starts as (modulus, x), and applies it modulo the modulus to (r, s), which starts as (0, 1).
 * This keeps u ≡ r·x and v ≡ s·x, so once v is zero and u is ±1, r is ± the inverse.
 * computeInverse stops as soon as v is zero, while gcdInverse always runs the full bound.
 */
package unnamed;

import java.util.Random;

// Modular inversion of multi-word values, working on 30-bit limbs internally.
public abstract class ModularInverse
{

    /**
     * Keeps the low 32 bits of a widened word, so a negative int is read as unsigned.
     */
    private static final long WORD_MASK = ((long)1 << 32) - 1;
    /**
     * Every limb except the top one stays in this range; the top limb carries the sign.
     */
    private static final int LIMB_MASK = (1 << 30) - 1;

    // Applies the 2x2 matrix to (u, v) and shifts both down by 30 bits.
    private static void applyMatrix(int len, int[] u, int[] v, int[] mat)
    {
        int u_i = u[0], v_i = v[0];
        long u_0 = u_i, v_0 = v_i;
        long r = mat[0], s = mat[1], t = mat[2], w = mat[3];
        // Limb 0 only feeds the carry, because the matrix is built so that both sums have zero low
        // 30 bits and the shift drops nothing.
        long uc = (r * u_0 + s * v_0) >> 30, vc = (t * u_0 + w * v_0) >> 30;
        for (int i = 1; i < len; ++i)
        {
            u_i = u[i]; v_i = v[i];
            u_0 = u_i; v_0 = v_i;
            uc += (r * u_0 + s * v_0);
            vc += (t * u_0 + w * v_0);
            // Each result goes to index i − 1, which was already read, so the update is done in
            // place; arithmetic shifts carry the sign.
            u[i - 1] = (int)uc & LIMB_MASK;
            uc >>= 30;
            v[i - 1] = (int)vc & LIMB_MASK;
            vc >>= 30;
        }
        u[len - 1] = (int)uc;
        v[len - 1] = (int)vc;
    }

    // Applies the matrix to (u, v), adding multiples of n so the low 30 bits cancel before the shift.
    private static void reduceStep(int len, int[] u, int[] v, int[] mat, int mi, int[] n)
    {
        int u_i = u[len - 1], v_i = v[len - 1];

        // (u_i >> 31) is all ones only when u is negative, so rs starts as the sum of r and s for
        // whichever inputs are negative; tw is built the same way from t and w.
        int rs = (mat[0] & (u_i >> 31)) + (mat[1] & (v_i >> 31));
        int tw = (mat[2] & (u_i >> 31)) + (mat[3] & (v_i >> 31));

        u_i = u[0]; v_i = v[0];
        long u_0 = u_i, v_0 = v_i, r = mat[0], s = mat[1], t = mat[2], w = mat[3];
        long y = r * u_0 + s * v_0;
        long z = t * u_0 + w * v_0;
        long n_0 = n[0];
        // Since mi·n[0] ≡ 1 mod 2^32, this leaves n[0]·rs ≡ −y mod 2^30, so n[0]·rs + y has zero
        // low bits and the shift divides exactly; adding rs·n leaves r and s unchanged modulo n.
        rs -= (mi * (int)y + rs) & LIMB_MASK;
        tw -= (mi * (int)z + tw) & LIMB_MASK;
        long cu = n_0 * rs + y, cv = n_0 * tw + z;

        cu >>= 30;
        cv >>= 30;
        for (int i = 1; i < len; ++i)
        {
            u_i = u[i]; v_i = v[i];
            u_0 = u_i; v_0 = v_i;
            long n_i = n[i];
            cu += r * u_0 + s * v_0 + n_i * rs;
            cv += t * u_0 + w * v_0 + n_i * tw;
            u[i - 1] = (int)cu & LIMB_MASK;
            cu >>= 30;
            v[i - 1] = (int)cv & LIMB_MASK;
            cv >>= 30;
        }
        u[len - 1] = (int)cu;
        v[len - 1] = (int)cv;
    }

    public static int[] randomLimbs(int[] modulus)
    {
        int length = modulus.length;
        Random random = new Random();
        int[] limbs = SystemUtils.create(length);
        int top = length - 1;
        int mask = modulus[top];
        // Smears the top word's highest set bit downward, e.g. 0x00050000 becomes 0x0007FFFF.
        mask |= mask >>> 1;
        mask |= mask >>> 2;
        mask |= mask >>> 4;
        mask |= mask >>> 8;
        mask |= mask >>> 16;
        // Draws are rejected until one is below the modulus; when the top word is nonzero, each
        // draw passes with probability at least one half.
        do
        {
            for (int i = 0; i != length; i++)
            {
                limbs[i] = random.nextInt();
            }
            limbs[top] &= mask;
        } while (SystemUtils.greaterOrEqual(length, limbs, modulus));
        return limbs;
    }

    /**
     * Negates x in place and returns a negative value exactly when the new top limb is negative.
     */
    private static int negate(int len, int[] x)
    {
        int c = 0, last;
        for (int i = 0; i < (last = len - 1); ++i)
        {
            c -= x[i];
            x[i] = c & LIMB_MASK;
            c >>= 30;
        }
        c -= x[last];
        x[last] = c;
        c >>= 30;
        return c;
    }

    public static boolean computeInverse(int[] ms, int[] x, int[] z)
    {
        // Bit length of the modulus, e.g. two words with top word 1 give 64 − 31 = 33 bits, and
        // then len = (33 + 29) / 30 = 2 limbs.
        int nBits = (ms.length << 5) - IntBits.numberOfLeadingZeros(ms[ms.length - 1]);

        int len = (nBits + 29) / 30;

        int[] mat = new int[4];
        int[] r = new int[len];
        int[] s = new int[len];
        int[] u = new int[len];
        int[] v = new int[len];
        int[] t = new int[len];

        s[0] = 1;

        toLimbs30(nBits, x, 0, v, 0);
        toLimbs30(nBits, ms, 0, t, 0);

        System.arraycopy(t, 0, u, 0, len);

        int last = len - 1, length = len;

        int deltaShift = len * 30 + 2 - nBits;
        // Works out to bitLength(v) − nBits − 1, e.g. nBits 33 and top limb 1 give deltaShift 29,
        // so d = −1 − (31 − 29) = −3.
        int d = -1 - (IntBits.numberOfLeadingZeros(v[last] | 1) - deltaShift);
        // The modulus must be odd for this limb inverse to exist.
        int mi = inverseLimb(t[0]);

        // For nBits 256 this is 740, which allows 25 rounds before the method gives up.
        int eta = iterationBound(nBits);

        for (int i = 0; ; i += 30)
        {
            // Zero is tested before the bound, so reaching zero in the last allowed round still
            // succeeds.
            if (SystemUtils.isZero(length, v))
            {
                break;
            }
            if (i >= eta)
            {
                return false;
            }

            d = stepMatrix(d, u[0], v[0], mat);

            // r and s take the same matrix as u and v but stay at full length, since they are
            // reduced modulo the modulus instead of shrinking.
            reduceStep(len, r, s, mat, mi, t);
            applyMatrix(length, u, v, mat);

            // Drop the top limb once both values fit in one limb less.
            int u_last = u[length - 1];
            int v_last = v[length - 1];
            // x >> 31 ^ x is zero only for 0 and −1, and the first term is nonzero only when
            // length is 1; the shifts by 30 move the dropped sign into the new top limb.
            if ((((length - 2) >> 31) | ((u_last >> 31) ^ u_last) | ((v_last >> 31) ^ v_last)) == 0)
            {
                u[length - 2] |= (u_last << 30);
                v[length - 2] |= (v_last << 30);
                --length;
            }
        }

        int final_u = u[length - 1];
        int s_nsign = r[last] >> 31;
        if (s_nsign < 0)
        {
            s_nsign = addLimbs(len, r, t);
        }
        // Negating u and r together keeps u ≡ r·x, so the test below only has to look for +1.
        if ((final_u >> 31) < 0)
        {
            s_nsign = negate(len, r);
            negate(length, u);
        }
        // Any u other than 1 means no inverse, and z is then left untouched.
        if (!SystemUtils.isOne(length, u))
        {
            return false;
        }

        if (s_nsign < 0)
        {
            addLimbs(len, r, t);
        }
        toWords32(nBits, r, 0, z, 0);
        return true;
    }

    /**
     * Unlike computeInverse, this never stops early. It writes z even when no inverse exists and
     * reports success only through the returned mask.
     */
    public static int gcdInverse(int[] ms, int[] x, int[] z)
    {
        int nBits = (ms.length << 5) - IntBits.numberOfLeadingZeros(ms[ms.length - 1]);

        int len = (nBits + 29) / 30;
        int[] mat = new int[4];
        int[] r = new int[len];
        int[] s = new int[len];
        int[] u = new int[len];
        int[] v = new int[len];
        int[] t = new int[len];

        s[0] = 1;

        toLimbs30(nBits, x, 0, v, 0);
        toLimbs30(nBits, ms, 0, t, 0);

        System.arraycopy(t, 0, u, 0, len);

        int mi = inverseLimb(t[0]);

        int eta = iterationBound(nBits);

        int delta = 0;
        for (int i = 0; i < eta ; i += 30)
        {
            delta = computeMatrix(delta, u[0], v[0], mat);

            reduceStep(len, r, s, mat, mi, t);
            applyMatrix(len, u, v, mat);
        }

        // When u is negative, u and r are both negated; addOrSubtractMasked also adds the modulus
        // where r would otherwise stay negative.
        int signU = u[len - 1] >> 31;
        negateMasked(len, signU, u);
        addOrSubtractMasked(len, signU, r, t);

        toWords32(nBits, r, 0, z, 0);
        return SystemUtils.equalTo(len, u, 1) & SystemUtils.equalToZero(len, v);
    }

    private static int iterationBound(int nBits)
    {
        // nBits 30 gives (1470 + 80) / 17 = 91; callers compare the result with a counter that
        // rises by 30 each round.
        return (49 * nBits + (nBits < 46 ? 80 : 47)) / 17;
    }

    private static void toLimbs30(int bits, int[] x, int xOff, int[] z, int zOff)
    {
        int i = 0, xBits = 0;
        long acc = 0;
        while (bits > 0)
        {
            // Limb 0 takes bits 0–29 of word 0, and limb 1 takes the 2 leftover bits plus 28 bits
            // of word 1; ceil(bits / 30) limbs are written.
            if (xBits < Math.min(30, bits))
            {
                acc |= ((long)x[xOff + i] & WORD_MASK) << xBits;
                xBits += 32;
                ++i;
            }
            z[zOff++] = (int)acc & LIMB_MASK;
            acc >>>= 30;
            xBits -= 30;
            bits -= 30;
        }
    }

    // Computes the transition matrix for 30 steps on the low limbs of u and v (variable time).
    private static int stepMatrix(int delta, int u_0, int v_0, int[] mat)
    {
        int r = 1, s = 0, t = 0, w = 1, shift = 30;
        while (true)
        {
            // The ones from bit shift upward cap the trailing-zero count at the steps still left
            // in the round.
            int uv = v_0 | (-1 << shift);
            int zeroes = IntBits.numberOfTrailingZeros(uv);
            v_0 >>= zeroes;
            // Doubling the u row for each halving of v keeps the entries integral, at the 2^30
            // scale that applyMatrix shifts out.
            r <<= zeroes;
            s <<= zeroes;
            delta -= zeroes;
            shift -= zeroes;
            if (shift <= 0)
            {
                break;
            }
            int limit, mask, muls;
            if (delta < 0)
            {
                delta = -delta;
                int u_ = -u_0; u_0 = v_0; v_0 = u_;
                int r_ = -r; r = t; t = r_;
                int s_ = -s; s = w; w = s_;

                limit = delta + 1;
                if (limit > shift)
                {
                    limit = shift;
                }

                mask = -1 >>> (32 - limit);
                // For odd u_0, u_0·(u_0² − 2) ≡ −u_0⁻¹ mod 64, so v_0 + u_0·muls gets min(limit,
                // 6) low zero bits.
                muls = mask & 0x3F & (u_0 * v_0 * (u_0 * u_0 - 2));
            }
            else
            {
                limit = delta + 1;
                if (limit > shift)
                {
                    limit = shift;
                }

                mask = -1 >>> (32 - limit);
                int bit = ((u_0 + 1) & 4) << 1;
                // This is −u_0⁻¹·v_0 using the inverse modulo 16; e.g. u_0 = 3 gives 11, and 33 ≡
                // 1, clearing up to min(limit, 4) bits.
                muls = mask & 0xF & (-(bit + u_0) * v_0);
            }
            v_0 += u_0 * muls;
            t += r * muls;
            w += s * muls;
        }
        mat[0] = r;  mat[1] = s; mat[2] = t; mat[3] = w;
        return delta;
    }

    // Computes the transition matrix for 30 steps on the low limbs of u and v (constant time).
    private static int computeMatrix(int delta, int u_0, int v_0, int[] mat)
    {
        // Starting at 2^30 times the identity absorbs the halving of the v row on each of the 30
        // steps.
        int r = 1 << 30, s = 0, t = 0, w = 1 << 30, i = 30;
        do
        {
            // tn is all ones only when delta ≥ 0 and v_0 is odd, the case in which u_0 takes the
            // old v_0.
            int dn = delta >> 31;
            int odd = -(v_0 & 1);
            int a = v_0 - ((u_0 ^ dn) & odd);
            int b = t - ((r ^ dn) & odd);
            int c = w - ((s ^ dn) & odd);
            int tn = ~dn & odd;

            // With tn all ones, delta becomes 1 − delta; otherwise it becomes delta + 1. For
            // example, delta 0 with odd v_0 becomes 1.
            delta = (delta ^ tn) - (tn - 1);

            u_0 += a & tn;
            r += b & tn;
            s += tn & c;
            v_0 = a >> 1;
            t = b >> 1;
            w = c >> 1;
        }
        while (--i > 0);

        mat[0] = r;  mat[1] = s; mat[2] = t; mat[3] = w;
        return delta;
    }

    private static void toWords32(int bits, int[] r, int rOff, int[] z, int zOff)
    {
        int i = 0, zBits = 0;
        long acc = 0;
        while (bits > 0)
        {
            // Word 0 takes limb 0 plus 2 bits of limb 1, leaving 28 bits buffered.
            while (zBits < Math.min(32, bits))
            {
                acc |= ((long)r[rOff + i]) << zBits;
                zBits += 30;
                ++i;
            }
            z[zOff++] = (int)acc;
            acc >>>= 32;
            zBits -= 32;
            bits -= 32;
        }
    }

    private static void addOrSubtractMasked(int len, int mask, int[] r, int[] n)
    {
        int last = len - 1, c = 0;

        int n_nsign = r[last] >> 31;
        for (int i = 0; i < last; ++i)
        {
            // + binds tighter than ^, so mask negates the whole sum; a second pass adds n if the
            // result is negative.
            c += r[i] + (n[i] & n_nsign) ^ mask;
            c -= mask;
            r[i] = c & LIMB_MASK;
            c >>= 30;
        }
        c += r[last] + (n_nsign & n[last]) ^ mask;
        c -= mask;
        r[last] = c;
        int r_nsign = c >> 31;
        c = 0;
        for (int i = 0; i < last; ++i)
        {
            c += r[i] + (n[i] & r_nsign);
            r[i] = c & LIMB_MASK;
            c >>= 30;
        }
        c += r[last] + (r_nsign & n[last]);
        r[last] = c;
    }

    private static void negateMasked(int len, int mask, int[] x)
    {
        int last = len - 1, c = 0;
        for (int i = 0; i < last; ++i)
        {
            // mask must be 0 or −1; with −1, each limb becomes ~x + 1 = −x and the carries settle
            // the limbs.
            c += x[i] ^ mask;
            c -= mask;
            x[i] = c & LIMB_MASK;
            c >>= 30;
        }
        c += x[last] ^ mask;
        c -= mask;
        x[last] = c;
    }

    public static void invert(int[] ms, int[] x, int[] z)
    {
        // Fails when v does not reach zero within the bound or u ends other than ±1.
        if (!computeInverse(ms, x, z))
        {
            throw new ArithmeticException("Inverse does not exist.");
        }
    }

    public static void invertMod(int[] ms, int[] x, int[] z)
    {
        if (gcdInverse(ms, x, z) == 0)
        {
            throw new ArithmeticException("Inverse does not exist.");
        }
    }

    private static int addLimbs(int len, int[] z, int[] x)
    {
        int c = 0, last;
        for (int i = 0; i < (last = len - 1); ++i)
        {
            // The top limb keeps the unmasked signed sum, and the return value is negative exactly
            // when that limb is.
            c += z[i] + x[i];
            z[i] = c & LIMB_MASK;
            c >>= 30;
        }
        c += z[last] + x[last];
        z[last] = c;
        c >>= 30;
        return c;
    }

    // Inverse of an odd value modulo 2^32 by Newton iteration.
    public static int inverseLimb(int x)
    {
        // For odd x, x² ≡ 1 mod 8, so this is correct mod 2^6, e.g. 3·(−21) = −63 ≡ 1 mod 64; each
        // step after it doubles the correct bits to 12, 24 and then 48.
        int y = (2 - x * x) * x;
        y *= 2 - y * x;
        y *= 2 - y * x;
        y *= 2 - y * x;
        return y;
    }
}
