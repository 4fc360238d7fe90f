/*
 * Turns grouped coefficient arrays into packed bits and back into two-bit values, using integer
 * arithmetic whose loops do not branch on the data. For each i below 256, packBits reads positions
 * i, i+256, i+512 and i+768 of two arrays, measures the four combined values with reduceMod and
 * sets bit i of target from combineFour. decodeBits expands 32 pseudorandom bytes from roTag and
 * rhot. Per coefficient, it lets reduceAndStore write two rounding candidates per quarter into a
 * shared sums array, then a mask picks one candidate set.
 */
package unnamed;

class ArithmeticHelper {

    private static final int TOBYTE_BAD_VALUE = 196624;

    static void packBits(byte[] target, short[] first, short[] second) {
        int i;
        // Cleared first because each bit is ORed in; bits left from an earlier call would survive
        // otherwise.
        ArrayHelper.fill(target, (byte) 0);
        for (i = 0; i < 256; i++) {
            short first1 = first[i];
            short first2 = first[i + 256];
            short first3 = first[i + 512];
            short first4 = first[i + 768];
            short second1 = second[i];
            short second2 = second[i + 256];
            short second3 = second[i + 512];
            short second4 = second[i + 768];
            // Bit i lands in byte i/8 at position i mod 8, so i = 13 sets bit 5 of target[1], and
            // target must hold at least 32 bytes.
            int byteIndex = i >>> 3;
            target[byteIndex] |= combineFour(
                    TOBYTE_BAD_VALUE + (first1 * 8 - (2 * second1 + second4) * 12289),
                    TOBYTE_BAD_VALUE + (first2 * 8 - (2 * second2 + second4) * 12289),
                    TOBYTE_BAD_VALUE + (first3 * 8 - (2 * second3 + second4) * 12289),
                    TOBYTE_BAD_VALUE + (first4 * 8 - 0 - 12289 * second4))
                    << (i & 7);
        }
    }

    static void decodeBits(short[] output, short[] input, byte[] roTag, byte rhot) {
        short input0;
        short input1;
        short input2;
        short input3;
        int toMask;
        // Byte 0 of the nonce carries rhot and the other seven stay zero.
        byte[] nonce = new byte[1 + 7];
        nonce[0] = rhot;
        byte[] bits = new byte[256 / 8];
        SeedExpander.expand(roTag, nonce, bits, 0, bits.length);
        int[] sums = new int[8];
        int coeff = 0;
        while (coeff < 256) {
            // The same pseudorandom bit for this coefficient adds 4 to all four scaled inputs.
            int reduceAndStoreResult0 = reduceAndStore(sums, 0, 4, input[coeff] * 8 + 4 * ((bits[coeff >>> 3] >>> (coeff & 7)) & 1));
            int reduceAndStoreResult1 = reduceAndStore(sums, 1, 5, input[coeff + (2 << 7)] * 8 + 4 * ((bits[coeff >>> 3] >>> (coeff & 7)) & 1));
            int reduceAndStoreResult2 = reduceAndStore(sums, 2, 6, input[coeff + (4 << 7)] * 8 + 4 * ((bits[coeff >>> 3] >>> (coeff & 7)) & 1));
            int reduceAndStoreResult3 = reduceAndStore(sums, 3, 7, input[coeff + (6 << 7)] * 8 + 4 * ((bits[coeff >>> 3] >>> (coeff & 7)) & 1));

            int total = reduceAndStoreResult0 + reduceAndStoreResult1 + reduceAndStoreResult2 + reduceAndStoreResult3;
            // all ones when total exceeds the threshold, otherwise zero; selects between the two candidate roundings
            toMask = 24577 - total >> 31;
            input0 = (short) ((sums[0] & ~toMask | sums[4] & toMask) - (sums[3] & ~toMask | sums[7] & toMask) & 0x03);
            input1 = (short) ((sums[1] & ~toMask | sums[5] & toMask) - (sums[3] & ~toMask | sums[7] & toMask) & 0x03);
            input2 = (short) ((sums[2] & ~toMask | sums[6] & toMask) - (sums[3] & ~toMask | sums[7] & toMask) & 0x03);
            input3 = (short) ((-toMask + 2 * (sums[3] & ~toMask | sums[7] & toMask)) & 0x03);

            output[coeff] = input0;
            output[coeff + (2 << 7)] = input1;
            output[coeff + (4 << 7)] = input2;
            output[coeff + (6 << 7)] = input3;
            coeff++;
        }
    }

    /**
     * Absolute value without a branch: for -5 the mask m is -1, -5 ^ -1 is 4, and 4 - (-1) gives
     * 5. For non-negative input m is 0 and the value is unchanged.
     */
    static int absolute(int coeff) {
        int m = coeff >> 31;
        return (coeff ^ m) - m;
    }

    /**
     * Estimates coeff/12289 by multiply and shift and adds one when the remainder is still above
     * 12288. It stores the halves, rounded up, of the quotient and of the quotient minus one, then
     * returns the distance from the first. For coeff 30000 the quotient is 2, both stored values
     * are 1, and the result is 30000 - 24578 = 5422.
     */
    static int reduceAndStore(int[] sums, int idx1, int idx2, int coeff) {
        int coeff1 = (coeff * 2730) >> 25;
        coeff1 -= (12288 - (coeff - coeff1 * 12289)) >> 31;
        sums[idx1] = (coeff1 >> 1) + (coeff1 & 1);
        coeff1 -= 1;
        sums[idx2] = (coeff1 >> 1) + (coeff1 & 1);
        int coeff2 = coeff - sums[idx1] * (2 * 12289);
        return absolute(coeff2);
    }

    /**
     * Same pattern with 49156 as divisor: the halved quotient j, rounded up and times 98312, gives
     * the multiple whose distance from coeff is returned.
     */
    static int reduceMod(int coeff) {
        int i = (coeff * 2730) >> 27;
        i -= (49155 - (coeff - 49156 * i)) >> 31;
        int j = (i >> 1) + (i & 1);
        return absolute(j * 98312 - coeff);
    }

    /**
     * Returns 1 when the four distances sum below 98312, else 0: a sum of 98311 leaves -1, whose
     * sign bit shifts down to 1, while 98312 leaves 0.
     */
    static short combineFour(int first, int second, int third, int fourth) {
        int honey = reduceMod(first) + reduceMod(second) + reduceMod(third) + reduceMod(fourth);
        honey -= 98312;

        honey >>>= 31;
        return (short) honey;
    }
}
