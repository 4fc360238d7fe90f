package unnamed;

/**
 * Chains of 67 blocks of 32 bytes, each advanced up to 15 steps by a keyed chain function.
 */
class ScalarMultiplier {
    static final int WINDOW_SIZE = 16;
    static final int SCALAR_NIBBLES = 64;
    static final int SHIFT_BITS = 7;
    static final int NIBBLE_BITS = 4;
    static final int DIGIT_COUNT = 67;
    static final int TABLE_BYTES = 2144;

    /**
     * Finishes each of the 67 chains in input. Chain i starts at step digits[i] and runs to step
     * 15, using key blocks digits[i] to 14. Output takes 2144 bytes, and input needs 2144 bytes
     * from inputOffset.
     */
    void multiplyNibbles(ChainFunction chainFunction, byte[] output, byte[] input, int inputOffset, byte[] scalar, byte[] key) {
        int[] digits = new int[67];
        int chain = 0;
        int index = 0;
        int checksum = 0;
        // 64 base-16 digits from the 32 scalar bytes, low nibble first
        while (index < 64) {
            byte value = scalar[index / 2];
            digits[index] = value & 0xF;
            int high = (value & 0xFF) >>> 4;
            digits[index + 1] = high;
            // Each digit adds its distance to 15, so the sum is at most 64 * 15 = 960, which fits
            // the three digits below. For example, an all-zero scalar gives 960 = 0x3C0, which
            // becomes digits 0, 12, 3.
            checksum = checksum + (15 - digits[index]) + (15 - high);
            index += 2;
        }
        // three checksum digits
        while (index < 67) {
            digits[index] = checksum & 0xF;
            checksum >>>= 4;
            ++index;
        }
        // each chain is advanced by the steps still missing for its digit
        while (chain < 67) {
            int offset = chain * 32;
            int digit = digits[chain];
            ScalarMultiplier.accumulateWindow(chainFunction, output, offset, input, inputOffset + offset, key, digit * 32, 15 - digit);
            ++chain;
        }
    }

    /**
     * Fills 2144 bytes of output from seed, then runs chain i for digits[i] steps using key blocks
     * from 0 upward. Running multiplyNibbles with the same key on this result completes every
     * chain to step 15.
     */
    void multiplyBase(ChainFunction chainFunction, byte[] output, int outputOffset, byte[] scalar, byte[] seed, byte[] key) {
        int[] digits = new int[67];
        int chain = 0;
        int index = 0;
        int checksum = 0;
        // 64 base-16 digits from the 32 scalar bytes, low nibble first
        while (index < 64) {
            byte value = scalar[index / 2];
            digits[index] = value & 0xF;
            int high = (value & 0xFF) >>> 4;
            digits[index + 1] = high;
            checksum = checksum + (15 - digits[index]) + (15 - high);
            index += 2;
        }
        // three checksum digits
        while (index < 67) {
            digits[index] = checksum & 0xF;
            checksum >>>= 4;
            ++index;
        }
        ScalarMultiplier.initTable(output, outputOffset, seed, 0);
        // each chain is advanced in place by its digit
        while (chain < 67) {
            int offset = outputOffset + chain * 32;
            int digit = digits[chain];
            ScalarMultiplier.accumulateWindow(chainFunction, output, offset, output, offset, key, 0, digit);
            ++chain;
        }
    }

    void multiplyTable(ChainFunction chainFunction, byte[] output, int outputOffset, byte[] seed, int seedOffset, byte[] key, int keyOffset) {
        ScalarMultiplier.initTable(output, outputOffset, seed, seedOffset);
        // every chain is advanced in place by the full 15 steps
        for (int i = 0; i < 67; ++i) {
            int chainOffset;
            // Source and target are the same, so the initial copy leaves the chain unchanged.
            int sourceOffset = chainOffset = outputOffset + i * 32;
            ScalarMultiplier.accumulateWindow(chainFunction, output, chainOffset, output, sourceOffset, key, keyOffset, 15);
        }
    }

    /**
     * Copies 32 bytes from source to target, then applies the chain function in place. A step
     * count above 16 is treated as 16. The key needs 32 bytes per step from keyOffset, so 15 steps
     * read 480 bytes.
     */
    static void accumulateWindow(ChainFunction chainFunction, byte[] target, int targetOffset, byte[] source, int sourceOffset, byte[] key, int keyOffset, int steps) {
        int step;
        for (step = 0; step < 32; ++step) {
            target[step + targetOffset] = source[step + sourceOffset];
        }
        step = 0;
        // at most 16 steps, each with its own 32-byte key block
        while (step < steps && step < 16) {
            chainFunction.apply(target, targetOffset, target, targetOffset, key, keyOffset + step * 32);
            ++step;
        }
    }

    static void initTable(byte[] target, int offset, byte[] seed, int seedOffset) {
        // The region starts from zeros, so earlier contents of target never carry into the table.
        ScalarMultiplier.zeroBytes(target, offset, 2144);
        SeedExpander.expand(target, offset, 2144L, seed, seedOffset);
    }

    private static void zeroBytes(byte[] target, int offset, int length) {
        for (int i = 0; i != length; ++i) {
            target[i + offset] = 0;
        }
    }
}
