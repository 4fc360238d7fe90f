/*
 * Multiplies two binary polynomials stored as size 64-bit words, with bit j of word i as the
 * coefficient of X^(64i+j), and reduces the product modulo X^n - 1. multiply runs a recursive
 * Karatsuba split down to single words, where multiplyWord forms a 128-bit carry-less product. At
 * each level, prepareKaratsuba and mulStep build and merge the middle term. reduce then folds the
 * 2*size-word product back to size words.
 */
package unnamed;

// Karatsuba multiplier for binary polynomials modulo X^n - 1
class BinaryPolynomialMultiplier {

    private final int size;   // Length of bitstring, in 64-bit words
    private final int shift;  // Right shift
    private final long mask; // mask of the highest word

    /**
     * a and b must hold at least size words, and res receives the size-word result. c takes the
     * unreduced product, and tmp is scratch that the recursion takes 4*n1 words of per level.
     */
    protected void multiply(long[] res, long[] a, long[] b) {
        long[] tmp = new long[8 * size];
        long[] c = new long[2 * size + 1];
        this.karatsubaMultiply(c, 0, a, 0, b, 0, this.size, tmp, 0);
        // Modular reduction
        this.reduce(res, c);
    }

    private void reduce(long[] d, long[] c) {
        long shiftWord, lastWordMask;
        // Fold the bits from X^n upwards back onto the low part, since X^n = 1
        int i = 0;
        while (i < this.size) {

            shiftWord = c[i + this.size];
            // Each output word takes the 64 bits that start at bit shift of word i+size-1. With
            // size = 2 and shift = 3, d[0] = c[0] ^ (c[1] >>> 3) ^ (c[2] << 61), so bit 3 of c[1]
            // (degree 67) lands on degree 0.
            lastWordMask = c[i + this.size - 1] >>> (this.shift & 0x3F);
            shiftWord = shiftWord << (64L - (this.shift & 0x3FL));
            d[i] = c[i] ^ lastWordMask ^ shiftWord;
            i++;
        }
        // d[size-1] still holds all of c[size-1], including the bits already folded into d[0], so
        // mask trims it.
        d[this.size - 1] = d[this.size - 1] & this.mask;
    }

    /**
     * src holds the low product L, dst the middle product M, and temp the high product H (in the
     * same array as src). dst becomes M ^ L ^ H, the cross term, which is then added into src
     * starting c1 words up.
     */
    private void mulStep(long[] src, int srcOffset, long[] dst, int dstOffset, long[] temp, int tempOffset, int c1, int c2) {
        // Combines previous steps
        for (int i = 0; i < 2 * c1; i++) {
            dst[i + dstOffset] ^= src[i + srcOffset];
        }
        for (int i = 0; i < 2 * c2; i++) {
            dst[i + dstOffset] ^= temp[i + tempOffset];
        }
        for (int i = 0; i < 2 * c1; i++) {
            src[i + c1 + srcOffset] ^= dst[i + dstOffset];
        }
    }

    /**
     * Writes aLow ^ aHigh and bLow ^ bHigh. For an odd length the high half is one word shorter,
     * so the top low word is copied as is. For example, with length 3: resA[0] = a[0] ^ a[2] and
     * resA[1] = a[1].
     */
    private void prepareKaratsuba(long[] resA, int offsetA, long[] resB, int offsetB, long[] a, int offsetArgA, long[] b, int offsetArgB, int n1, int n2) {
        // Result to multiply
        for (int i = 0; i < n2; i++) {
            resA[i + offsetA] = a[i + offsetArgA] ^ a[i + n1 + offsetArgA];
            resB[i + offsetB] = b[i + offsetArgB] ^ b[i + n1 + offsetArgB];
        }
        if (n2 < n1) {  // Special case when length is odd
            resA[n2 + offsetA] = a[n2 + offsetArgA];
            resB[n2 + offsetB] = b[n2 + offsetArgB];
        }
    }

    private void karatsubaMultiply(long[] res, int offsetR, long[] a, int offsetA, long[] b, int offsetB, int length, long[] temp, int tempOffset) {
        if (length == 1) {
            multiplyWord(res, offsetR, a[offsetA], b[offsetB]);
        } else {
            // Divide and conquer
            int n2 = length / 2, n1 = (length + 1) / 2;
            // From tempOffset, temp holds n1 words of summed a, then n1 words of summed b, then
            // 2*n1 words of middle product. Deeper calls get the space after these 4*n1 words.
            int tempOffsetA = tempOffset + n1, tempOffsetB = tempOffset + n1 + n1;
            int offsetRHigh = offsetR + 2 * n1;

            karatsubaMultiply(res, offsetR, a, offsetA, b, offsetB, n1, temp, tempOffset + 4 * n1);
            karatsubaMultiply(res, offsetRHigh, a, offsetA + n1, b, offsetB + n1, n2, temp, tempOffset + 4 * n1);
            this.prepareKaratsuba(temp, tempOffset, temp, tempOffsetA, a, offsetA, b, offsetB, n1, n2);
            this.karatsubaMultiply(temp, tempOffsetB, temp, tempOffset, temp, tempOffsetA, n1, temp, tempOffset + 4 * n1);
            this.mulStep(res, offsetR, temp, tempOffsetB, res, offsetRHigh, n1, n2);
        }
    }

    private void multiplyWord(long[] res, int offset, long x, long y) {
        // Constant-time carry-less product of two words, using a table of 4-bit multiples of y
        int i;
        long h = 0, tempVal;
        // The top four bits of y are handled separately below
        long y2 = y & 0xFFFFFFFFFFFFFFFL;
        long[] tbl = {
                0,
                y2,
                (y2 << 1),
                (y2 << 1) ^ y2,
                (y2 << 2),
                (y2 << 2) ^ y2,
                (y2 << 2) ^ (y2 << 1),
                (y2 << 2) ^ (y2 << 1) ^ y2,
                (y2 << 3),
                (y2 << 3) ^ y2,
                (y2 << 3) ^ (y2 << 1),
                (y2 << 3) ^ (y2 << 1) ^ y2,
                (y2 << 3) ^ (y2 << 2),
                (y2 << 3) ^ (y2 << 2) ^ y2,
                (y2 << 3) ^ (y2 << 2) ^ (y2 << 1),
                (y2 << 3) ^ (y2 << 2) ^ (y2 << 1) ^ y2
        };
        long g = 0;
        for (i = 0; i < 16; i++) {
            long temp1 = x & 0xF;
            // For nibbles 0..15 the OR of the two differences is negative exactly when they
            // differ, so the mask below is all ones only at i equal to the nibble. This picks
            // tbl[nibble] without branching on x.
            tempVal = ((temp1 - i) | (i - (temp1))) >>> 63;
            g ^= tbl[i] & (0 - (1 - tempVal));
        }
        for (long k = 4; k < 64; k += 4) {
            long g1 = 0;
            for (i = 0; i < 16; i++) {
                long temp1 = x >> k & 0xF;
                tempVal = (int) (((temp1 - i) | (i - (temp1))) >>> 63);
                g1 ^= tbl[i] & (0 - (1 - tempVal));
            }
            // Table entries reach bit 62, so shifting by k spills their top k bits, which go into
            // the high word h.
            h ^= g1 >>> (64 - k);
            g ^= g1 << k;
        }
        // y2 dropped bits 60 to 63 of y. Each set bit 60+j adds x << (60+j), split between g and
        // h. The negated bit is an all-ones or zero mask.
        tempVal = -((y >> 60) & 1);
        long tempValRemain = -((y >> 61) & 1);
        long tempValFx = -((y >> 62) & 1);
        long tempValFy = -((y >> 63) & 1);

        h ^= (x >>> 4 & tempVal) ^
                (x >>> 3 & tempValRemain) ^
                (x >>> 2 & tempValFx) ^
                (x >>> 1 & tempValFy);
        g ^= (x << 60 & tempVal) ^
                (x << 61 & tempValRemain) ^
                (x << 62 & tempValFx) ^
                (x << 63 & tempValFy);

        res[offset] = g;
        res[offset + 1] = h;
    }

    /**
     * The loop runs to a.length, so d and b need at least that many words.
     */
    static void xor(long[] d, long[] a, long[] b) {
        for (int i = 0; i < a.length; i++) {
            d[i] = a[i] ^ b[i];
        }
    }

    BinaryPolynomialMultiplier(int size, int shift, long mask) {
        this.size = size;
        this.shift = shift;
        this.mask = mask;
    }
}
