/*
 * Scrambles a 64-byte block. processBlock reads the input as sixteen 32-bit words through
 * ByteIntConverter, runs permute for twelve rounds, and writes the words back out. permute applies
 * the ChaCha quarter-round (add, xor, rotate by 16, 12, 8 and 7) to the caller's array in place.
 * It copies the array into locals first and stores the results only at the end. rotateLeft
 * supplies every rotation.
 */
package unnamed;

class BlockCipherCore {

    /**
     * Must stay even, because permute consumes two rounds per loop pass; 12 gives six passes.
     */
    private static final int ROUNDS = 12;

    /**
     * input needs at least 64 bytes and output room for 64. Word i comes from bytes 4i to 4i+3, so
     * word 3 is read from bytes 12 to 15.
     */
    void processBlock(byte[] output, byte[] input) {
        int[] state = new int[16];

        int index;
        for (index = 0; index < 16; ++index) {
            state[index] = ByteIntConverter.bytesToInt(input, index * 4);
        }

        permute(ROUNDS, state);

        for (index = 0; index < 16; ++index) {
            ByteIntConverter.intToBytes(state[index], output, index * 4);
        }
    }

    /**
     * Zero rounds leave state unchanged because the loop never runs; a negative even count does
     * the same.
     */
    public static void permute(int rounds, int[] state) {
        if (state.length != 16) {
            throw new IllegalArgumentException();
        }
        // Java's % keeps the sign, so -3 % 2 is -1 and is rejected as well.
        if (rounds % 2 != 0) {
            throw new IllegalArgumentException("Number of rounds must be even");
        }
        int x0 = state[0];
        int x1 = state[1];
        int x2 = state[2];
        int x3 = state[3];
        int x4 = state[4];
        int x5 = state[5];
        int x6 = state[6];
        int x7 = state[7];
        int x8 = state[8];
        int x9 = state[9];
        int x10 = state[10];
        int x11 = state[11];
        int x12 = state[12];
        int x13 = state[13];
        int x14 = state[14];
        int x15 = state[15];

        // Each pass runs four column quarter-rounds followed by four diagonal quarter-rounds
        while (rounds > 0) {
            // Column pass: word 0 mixes with 4, 8 and 12, and the next three blocks do the same
            // for columns 1, 2 and 3.
            x0 += x4;
            x12 = rotateLeft(x12 ^ x0, 16);
            x8 += x12;
            x4 = rotateLeft(x4 ^ x8, 12);
            x0 += x4;
            x12 = rotateLeft(x12 ^ x0, 8);
            x8 += x12;
            x4 = rotateLeft(x4 ^ x8, 7);

            x1 += x5;
            x13 = rotateLeft(x13 ^ x1, 16);
            x9 += x13;
            x5 = rotateLeft(x5 ^ x9, 12);
            x1 += x5;
            x13 = rotateLeft(x13 ^ x1, 8);
            x9 += x13;
            x5 = rotateLeft(x5 ^ x9, 7);

            x2 += x6;
            x14 = rotateLeft(x14 ^ x2, 16);
            x10 += x14;
            x6 = rotateLeft(x6 ^ x10, 12);
            x2 += x6;
            x14 = rotateLeft(x14 ^ x2, 8);
            x10 += x14;
            x6 = rotateLeft(x6 ^ x10, 7);

            x3 += x7;
            x15 = rotateLeft(x15 ^ x3, 16);
            x11 += x15;
            x7 = rotateLeft(x7 ^ x11, 12);
            x3 += x7;
            x15 = rotateLeft(x15 ^ x3, 8);
            x11 += x15;
            x7 = rotateLeft(x7 ^ x11, 7);

            // Diagonal pass: 0 with 5, 10 and 15, then 1-6-11-12, 2-7-8-13 and 3-4-9-14.
            x0 += x5;
            x15 = rotateLeft(x15 ^ x0, 16);
            x10 += x15;
            x5 = rotateLeft(x5 ^ x10, 12);
            x0 += x5;
            x15 = rotateLeft(x15 ^ x0, 8);
            x10 += x15;
            x5 = rotateLeft(x5 ^ x10, 7);

            x1 += x6;
            x12 = rotateLeft(x12 ^ x1, 16);
            x11 += x12;
            x6 = rotateLeft(x6 ^ x11, 12);
            x1 += x6;
            x12 = rotateLeft(x12 ^ x1, 8);
            x11 += x12;
            x6 = rotateLeft(x6 ^ x11, 7);

            x2 += x7;
            x13 = rotateLeft(x13 ^ x2, 16);
            x8 += x13;
            x7 = rotateLeft(x7 ^ x8, 12);
            x2 += x7;
            x13 = rotateLeft(x13 ^ x2, 8);
            x8 += x13;
            x7 = rotateLeft(x7 ^ x8, 7);

            x3 += x4;
            x14 = rotateLeft(x14 ^ x3, 16);
            x9 += x14;
            x4 = rotateLeft(x4 ^ x9, 12);
            x3 += x4;
            x14 = rotateLeft(x14 ^ x3, 8);
            x9 += x14;
            x4 = rotateLeft(x4 ^ x9, 7);

            // Each pass counts as two rounds, so ROUNDS of 12 runs six passes.
            rounds -= 2;
        }

        // The caller's array is written only after all passes have finished.
        state[0] = x0;
        state[1] = x1;
        state[2] = x2;
        state[3] = x3;
        state[4] = x4;
        state[5] = x5;
        state[6] = x6;
        state[7] = x7;
        state[8] = x8;
        state[9] = x9;
        state[10] = x10;
        state[11] = x11;
        state[12] = x12;
        state[13] = x13;
        state[14] = x14;
        state[15] = x15;
    }


    /**
     * Java masks int shift distances to five bits, so -distance acts as 32 - distance. For
     * distance 7 the right shift is 25, and OR-ing the two halves forms the rotation.
     */
    protected static int rotateLeft(int value, int distance) {
        return value << distance | value >>> -distance;
    }
}
