/*
 * Encodes each message byte as a 128-bit codeword held in four ints, stores Nrep copies of it, and
 * decodes by counting bits across those copies. encode expands bytes with encodeBlock and flattens
 * the blocks through VecNode.writeLongs. decode unpacks the longs into blocks and lets gather
 * count one-bits per position over a byte's copies. It then runs butterfly over those counts and
 * takes the strongest coefficient with argMax. Both sides must use the same blockSize and Nrep.
 */
package unnamed;

class BitSlicer {

    static class Block {
        int[] words = new int[4];
        int[] extra = new int[16];

        public Block() {
        }
    }

    // Seven rounds of a Hadamard butterfly over 128 values; the result ends up in out.
    private static void butterfly(int[] in, int[] out) {
        int[] out2 = ArrayCodec.toIntArray(in);
        int[] in2 = ArrayCodec.toIntArray(out);
        int step = 0;
        // The swap comes first in each pass, so once seven rounds are done the newest round sits
        // in in2 and the one before it in out2.
        while (true) {
            int[] flip = in2;
            in2 = out2;
            out2 = flip;
            if (step >= 7) {
                break;
            }
            // Each round pairs adjacent entries, with sums going to the lower half and differences
            // to the upper half. For example, 128 equal entries c give out[0] = 128c and zero
            // elsewhere after seven rounds.
            for (int shift = 0; shift < 64; shift++) {
                int major = shift * 2;
                int a0 = in2[major];
                int minor = major + 1;
                out2[shift] = a0 + in2[minor];
                out2[shift + 64] = in2[major] - in2[minor];
            }
            step++;
        }
        // in receives the round before last rather than its original values.
        System.arraycopy(out2, 0, in, 0, in.length);
        System.arraycopy(in2, 0, out, 0, out.length);
    }

    // Index of the entry with the largest magnitude, with bit 7 set when that entry is positive.
    private static int argMax(int[] input) {
        int max = 0;
        int maxResult = 0;
        // arg holds the best magnitude so far. Starting it at 0 means an all-zero input returns 0
        // with bit 7 clear.
        int arg = 0;
        for (int i = 0; i < 128; i++) {
            int v = input[i];
            // m is all ones for positive v, so ab comes out as |v|.
            int m = v > 0 ? -1 : 0;
            int ab = (m & v) | (~m & (-v));
            // The strict > keeps the earliest index when magnitudes tie.
            if (ab > arg) {
                maxResult = v;
            }
            if (ab > arg) {
                max = i;
            }
            if (ab > arg) {
                arg = ab;
            }
        }
        return max | ((maxResult > 0 ? 1 : 0) * 128);
    }

    /**
     * All ones when the low bit of a is set and zero otherwise, e.g. mask(5) = -1 and mask(4) = 0.
     */
    private static int mask(int a) {
        return -(a & 1);
    }

    // Expands one byte into a 128-bit codeword held in four words.
    static void encodeBlock(Block block, int input) {
        // Bit 7 complements the whole codeword, and bits 0 to 4 each XOR a fixed pattern into
        // every word.
        int msb = input >> 7;
        int c255 = mask(msb) ^ (mask(input) & (-1431655766));
        int c0 = c255 ^ (mask(input >> 1) & (-858993460));
        int c1 = c0 ^ (mask(input >> 2) & (-252645136));
        int c2 = c1 ^ (mask(input >> 3) & (-16711936));
        block.words[0] = c2 ^ (mask(input >> 4) & (-65536));
        // Bit 5 flips words 1 and 3, and bit 6 flips words 2 and 3. Word 2 equals word 0 XOR
        // mask(bit 6) because the two bit-5 flips cancel.
        int bit5 = input >> 5;
        int t0 = block.words[0] ^ mask(bit5);
        block.words[1] = t0;
        int t1 = mask(input >> 6) ^ t0;
        block.words[3] = t1;
        block.words[2] = t1 ^ mask(bit5);
    }

    /**
     * For each of the 128 bit positions, output gets how many of the size blocks starting at
     * blocks[i] have that bit set, so each value runs from 0 to size. blocks needs at least i +
     * size entries.
     */
    private static void gather(int[] output, Block[] blocks, int i, int size) {
        for (int word = 0; word < 4; word++) {
            for (int bit_index = 0; bit_index < 32; bit_index++) {
                int t0 = blocks[i].words[word];
                output[(word * 32) + bit_index] = 0 + ((blocks[i].words[word] >> bit_index) & 1);
            }
        }
        for (int mult = 1; mult < size; mult++) {
            for (int word2 = 0; word2 < 4; word2++) {
                for (int bit_index2 = 0; bit_index2 < 32; bit_index2++) {
                    output[(word2 * 32) + bit_index2] = output[(word2 * 32) + bit_index2] + ((blocks[mult + i].words[word2] >> bit_index2) & 1);
                }
            }
        }
    }

    public static void encode(long[] outputBlocks, byte[] input, int blockSize, int Nrep) {
        byte[] byteMsg = ArrayCodec.toByteArray(input);
        int b128Size = blockSize * Nrep;
        Block[] words = new Block[b128Size];
        for (int i = 0; i < b128Size; i++) {
            words[i] = new Block();
        }
        for (int indx = 0; indx < blockSize; indx++) {
            encodeBlock(words[indx * Nrep], byteMsg[indx]);
            for (int i2 = 1; i2 < Nrep; i2++) {
                // The copies share the first Block object; after this point encode only reads
                // them.
                words[(indx * Nrep) + i2] = words[indx * Nrep];
            }
        }
        // Four ints per block, in block order.
        int[] intBlockMsg = new int[b128Size * 4];
        int counter = 0;
        for (int i3 = 0; i3 < b128Size; i3++) {
            System.arraycopy(words[i3].words, 0, intBlockMsg, counter, words[i3].words.length);
            counter += 4;
        }
        VecNode.writeLongs(outputBlocks, intBlockMsg);
    }

    public static void decode(byte[] output, long[] inputBlocks, int blockSize, int Nrep) {
        byte[] byteMsg = ArrayCodec.toByteArray(output);
        // Two longs carry one 128-bit block.
        int b64Size = inputBlocks.length / 2;
        Block[] words = new Block[b64Size];
        int[] intBoolMsg = new int[inputBlocks.length * 2];
        VecNode.readInts(intBoolMsg, inputBlocks);
        for (int i = 0; i < b64Size; i++) {
            words[i] = new Block();
            for (int j = 0; j < 4; j++) {
                words[i].words[j] = intBoolMsg[(i * 4) + j];
            }
        }
        int[] tmp = new int[128];
        for (int i2 = 0; i2 < blockSize; i2++) {
            // gather assigns every entry of tmp before adding to it, so whatever butterfly leaves
            // in tmp does not reach the next byte.
            gather(tmp, words, i2 * Nrep, Nrep);
            int[] out = new int[128];
            butterfly(tmp, out);
            // The counts run from 0 to Nrep instead of being centred. A constant only moves
            // coefficient 0, so subtracting 64*Nrep there centres them. For example, byte 0 gives
            // all counts 0, so out[0] = -64*Nrep and argMax returns 0. Byte -128 gives all counts
            // Nrep, so out[0] = 64*Nrep and argMax returns 128.
            out[0] = out[0] - (Nrep * 64);
            // The index fills the low 7 bits and the sign sets bit 7; the cast keeps those 8 bits.
            byteMsg[i2] = (byte) argMax(out);
        }
        int[] intBlockMsg = new int[b64Size * 4];
        int counter = 0;
        for (int i3 = 0; i3 < b64Size; i3++) {
            System.arraycopy(words[i3].words, 0, intBlockMsg, counter, words[i3].words.length);
            counter += 4;
        }
        VecNode.writeLongs(inputBlocks, intBlockMsg);
        System.arraycopy(byteMsg, 0, output, 0, output.length);
    }
}
