package unnamed;

/**
 * AES lookup tables and key schedule expansion.
 */
public class CipherTables {

    /** AES substitution box. */
    static final byte[] forwardSubstitution = new byte[256];

    /** Inverse AES substitution box. */
    static final byte[] inverseSubstitution = new byte[256];

    /** Inverse MixColumns tables indexed by S-box output, used to build the decryption key schedule. */
    static final int[] encTable0 = new int[256];
    static final int[] encTable1 = new int[256];
    static final int[] encTable2 = new int[256];
    static final int[] encTable3 = new int[256];
    static final int[] roundConstants = new int[10];

    static {
        // Must run first because the inverse box and the four tables below are all indexed by
        // forwardSubstitution values.
        buildSboxes();
        int index = 0;
        do {
            int affineTransform = forwardSubstitution[index] & 255;
            inverseSubstitution[affineTransform] = (byte) index;
            // Doubling in GF(2^8), where reducing by 283 (0x11B) keeps the value under 256.
            // result, next and previous hold 2x, 4x and 8x.
            int result = index << 1;
            if (result >= 256) {
                result ^= 283;
            }
            int next = result << 1;
            if (next >= 256) {
                next ^= 283;
            }
            int previous = next << 1;
            if (previous >= 256) {
                previous ^= 283;
            }
            int mixed = previous ^ index;
            // Packs the inverse MixColumns multiples 14x, 9x, 13x and 11x from the top byte down,
            // so for x = 1 the word is 0x0E090D0B.
            int combine = (result ^ (next ^ previous)) << 24 | mixed << 16 | (mixed ^ next) << 8 | mixed ^ result;
            encTable0[affineTransform] = combine;
            // Tables 1 to 3 hold the same word rotated right by 8, 16 and 24 bits, so each byte
            // position gets its own table and the lookups need no extra shifting.
            encTable1[affineTransform] = combine >>> 8 | combine << 24;
            encTable2[affineTransform] = combine >>> 16 | combine << 16;
            encTable3[affineTransform] = combine << 8 | combine >>> 24;
            index++;
        } while (index < 256);
        initRoundConstants(283);
    }

    /**
     * Expands an encryption key to its encryption key schedule.
     *
     * @param counter the bytes of the key to be expanded.
     * @param offset the number of rounds for encryption/decryption.
     *
     * @return An array of length Nb * (Nr + 1) representing the key schedule.
     */
    static int[] expandKey(byte[] counter, int offset) throws IllegalArgumentException {
        if (counter.length == 16) {
            int[] scheduleR = new int[((offset + 1) * 4)];
            int i = 0;
            int index = 0;
            while (i < 4) {
                // Big-endian packing. The first byte is left unmasked because its sign bits are
                // shifted out.
                scheduleR[i] = ((counter[index] << 24) | ((counter[index + 1] & 255) << 16)) | ((counter[index + 2] & 255) << 8) | (counter[index + 3] & 255);
                i++;
                index += 4;
            }
            int indexKey = 4;
            int indexRound = 0;
            int limit = 0;
            while (indexKey < scheduleR.length) {
                int mask = scheduleR[indexKey - 1];
                // A round constant is applied every fourth word, so offset rounds use
                // roundConstants[0] to [offset - 1]. An offset above 10 indexes past that array.
                if (limit == 0) {
                    // Rotates the previous word left by one byte and substitutes each byte. The
                    // top byte needs no mask because the shift by 24 drops its sign bits.
                    mask = (((forwardSubstitution[(mask >>> 16) & 255] << 24) | ((forwardSubstitution[(mask >>> 8) & 255] & 255) << 16)) | ((forwardSubstitution[mask & 255] & 255) << 8)) | (forwardSubstitution[mask >>> 24] & 255);
                    mask ^= roundConstants[indexRound];
                    indexRound++;
                    limit = 4;
                }
                scheduleR[indexKey] = mask ^ scheduleR[indexKey - 4];
                indexKey++;
                limit--;
            }
            return scheduleR;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Generates an AES decryption key schedule for the supplied key.
     *
     * @param counter the key bytes to be scheduled.
     * @param offset the current number of cipher rounds.
     *
     * @return an array of the full decryption scheduled keys.
     */
    static int[] decryptionKeySchedule(byte[] counter, int offset) throws IllegalArgumentException {
        return buildDecryptKeys(counter, expandKey(counter, offset), offset);
    }

    private static int[] buildDecryptKeys(byte[] key, int[] scheduleNum, int offset) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }

        int limit = 4;
        int[] outputKey = new int[((offset + 1) * 4)];
        int indexKey = offset * 4;
        // Round keys are written in reverse order, and only the middle ones are transformed while
        // the first and last are copied as is. offset must be at least 1, or the final copy runs
        // past outputKey.
        outputKey[0] = scheduleNum[indexKey];
        outputKey[1] = scheduleNum[indexKey + 1];
        outputKey[2] = scheduleNum[indexKey + 2];
        outputKey[3] = scheduleNum[indexKey + 3];
        indexKey -= 4;
        int min = 1;
        while (min < offset) {
            int object = scheduleNum[indexKey];
            int index = limit + 1;
            // Passing each byte through the S-box first lets encTable0 to encTable3 yield
            // InvMixColumns of the raw round key word.
            int obj = (((encTable0[forwardSubstitution[object >>> 24] & 255] ^ encTable1[forwardSubstitution[(object >>> 16) & 255] & 255]) ^ encTable2[forwardSubstitution[(object >>> 8) & 255] & 255]) ^ encTable3[forwardSubstitution[object & 255] & 255]);
            outputKey[limit] = obj;
            object = scheduleNum[indexKey + 1];
            obj = (((encTable0[forwardSubstitution[object >>> 24] & 255] ^ encTable1[forwardSubstitution[(object >>> 16) & 255] & 255]) ^ encTable2[forwardSubstitution[(object >>> 8) & 255] & 255]) ^ encTable3[forwardSubstitution[object & 255] & 255]);
            outputKey[index] = obj;
            object = scheduleNum[indexKey + 2];
            int obj1 = limit + 2;
            obj = (((((encTable0[forwardSubstitution[object >>> 24] & 255] ^ encTable1[forwardSubstitution[(object >>> 16) & 255] & 255]) ^ encTable2[forwardSubstitution[(object >>> 8) & 255] & 255]) ^ encTable3[forwardSubstitution[object & 255] & 255])));
            outputKey[obj1] = obj;
            object = scheduleNum[indexKey + 3];
            obj1 = limit + 3;
            obj = (((((encTable0[forwardSubstitution[object >>> 24] & 255] ^ encTable1[forwardSubstitution[(object >>> 16) & 255] & 255]) ^ encTable2[forwardSubstitution[(object >>> 8) & 255] & 255]) ^ encTable3[forwardSubstitution[object & 255] & 255])));
            outputKey[obj1] = obj;
            min++;
            indexKey -= 4;
            limit += 4;
        }
        outputKey[limit] = scheduleNum[indexKey];
        outputKey[limit + 1] = scheduleNum[indexKey + 1];
        outputKey[limit + 2] = scheduleNum[indexKey + 2];
        outputKey[limit + 3] = scheduleNum[indexKey + 3];
        return outputKey;
    }

    /**
     * Splits each byte of the supplied integer into four two-bit values.
     *
     * @param counter the input integer whose components will be split.
     *
     * @return A two-dimensional array whose four subarrays contain its two-bit components.
     */
    public static byte[][] splitBitPairs(int counter) {
        byte[][] data = new byte[4][];
        int location = 0;
        while (location < 4) {
            // Location 0 is the least significant byte, and each subarray lists bit pairs from low
            // to high, so 0x1B gives {3, 2, 1, 0} at index 0.
            int shift = counter >>> (location * 8);
            data[location] = new byte[]{
                    (byte) (shift & 3),
                    (byte) ((shift >> 2) & 3),
                    (byte) ((shift >> 4) & 3),
                    (byte) ((shift >> 6) & 3)};
            location++;
        }
        return data;
    }

    /**
     * Calculates the bytes of the Rijndael affine substitution box.
     */
    private static void buildSboxes() {
        byte p = 1;
        byte q = 1;
        do {
            boolean low = (p & 128) != 0;
            // p steps through all 255 nonzero field elements by multiplying by 3, while q divides
            // by 3, so q always holds the inverse of p. The loop ends when p returns to 1.
            p = (byte) ((low ? 27 : 0) ^ ((p << 1) ^ p));
            q = (byte) (q ^ (q << 1));
            q = (byte) (q ^ (q << 2));
            q = (byte) (q ^ (q << 4));
            q = (byte) (q ^ ((q & 128) != 0 ? 9 : 0));
            // Affine step. rotateByte leaves bits above the low eight, and the byte cast discards
            // them.
            forwardSubstitution[p & 0xFF] =
                    (byte) (
                            q ^ rotateByte(q, 1) ^ rotateByte(q, 2) ^ rotateByte(q, 3) ^ rotateByte(q, 4) ^ 99);
        } while (p != 1);
        // Zero has no inverse and the loop never reaches it, so its entry is set directly.
        forwardSubstitution[0] = 99;
    }

    /**
     * Calculates the important round constants for key scheduling.
     *
     * @param counter irreducible polynomial used for round constants.
     */
    private static void initRoundConstants(int counter) {
        // Holds 0x01 in the top byte. Each later constant doubles with reduction, giving 0x1B at
        // index 8 and 0x36 at index 9.
        roundConstants[0] = 16777216;
        int counterInternal = 1;
        for (int i = 1; i < 10; i++) {
            counterInternal = counterInternal<<1;
            if ((counterInternal >= 256)) {
                counterInternal ^= counter;
            }
            roundConstants[i] = counterInternal<<24;
        }
    }

    /**
     * Circularly shifts a byte towards the most significant bit.
     *
     * @param b the byte whose bits are to be shifted.
     * @param c the number of positions to shift by.
     */
    private static int rotateByte(byte b, int c) {
        return (b & 0xFF) >> (8 - c) | (b & 0xFF) << c;
    }
}
