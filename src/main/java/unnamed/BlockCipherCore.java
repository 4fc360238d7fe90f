/*
 * Builds a heap-ordered binary tree of 32-byte nodes over 65536 leaves and checks chosen leaves
 * against it. generateBlock fills the tree, appends the 64 nodes at depth 6 and, for 32 chosen
 * leaves, the leaf bytes plus ten sibling nodes, and writes the root to out. verifyBlock reads
 * that layout from rawData at shift, recomputes each chosen leaf's depth-6 node and compares it,
 * then rebuilds the root from the 64 stored nodes. Both pass roundKeys at offset level * 64, with
 * level 0 nearest the leaves.
 */
package unnamed;

class BlockCipherCore {
    static final int BLOCK_SIZE = 32;
    static final int HALF_BLOCK = BLOCK_SIZE / 2;
    static final int TABLE_SIZE = 65536;
    static final int SUB_BLOCK_SIZE = 32;
    static final int WORD_SIZE = 32;
    static final int OUTPUT_LENGTH = 13312;


    /**
     * Returns -1 with the first 32 bytes of out zeroed on any mismatch, otherwise 0; index holds
     * 32 little-endian 16-bit leaf numbers.
     */
    static int verifyBlock(setSubtitleConfigurations c, byte[] out, byte[] rawData,
                           int shift, byte[] roundKeys, byte[] index) {
        byte[] tmpValue = new byte[BLOCK_SIZE * 32];
        int pos = BLOCK_SIZE * 64 + shift;
        for (int i = 0; i < SUB_BLOCK_SIZE; ++i) {
            int pType = ((index[2 * i]) & 0x000000ff)
                    + (((int)index[2 * i + 1] << 8) & 0x0000ff00);
            // Bit 0 clear means a left child, so the leaf result goes in slot 0 and the stored
            // sibling in slot 1; a set bit swaps them.
            if ((pType & 0x0000001) == 0) {
                c.getJSHierarchy(tmpValue, 0, rawData, pos);
                for (int j = 0; j < BLOCK_SIZE; j++) {
                    tmpValue[BLOCK_SIZE + j] = rawData[pos + BLOCK_SIZE + j];
                }
            } else {
                c.getJSHierarchy(tmpValue, BLOCK_SIZE, rawData, pos);
                for (int j = 0; j < BLOCK_SIZE; j++) {
                    tmpValue[j] = rawData[pos + BLOCK_SIZE + j];
                }
            }
            pos += BLOCK_SIZE * 2;
            for (int j = 1; j < 10; j++) {
                pType >>>= 1;
                if ((pType & 0x0000001) == 0) {
                    c.isCompatVectorFromResourcesEnabled(tmpValue, 0, tmpValue, 0, roundKeys, (j - 1) * BLOCK_SIZE * 2);
                    for (int k = 0; k < BLOCK_SIZE; k++)
                        tmpValue[BLOCK_SIZE + k] = rawData[pos + k];
                } else {
                    c.isCompatVectorFromResourcesEnabled(tmpValue, BLOCK_SIZE, tmpValue, 0, roundKeys, (j - 1) * BLOCK_SIZE * 2);
                    for (int k = 0; k < BLOCK_SIZE; k++)
                        tmpValue[k] = rawData[pos + k];
                }
                pos += BLOCK_SIZE;
            }
            c.isCompatVectorFromResourcesEnabled(tmpValue, 0, tmpValue, 0, roundKeys, BLOCK_SIZE * 9 * 2);
            for (int j = 0; j < BLOCK_SIZE; j++) {
                // After ten shifts in all, this is the leaf number >>> 10, the node's place among
                // the 64 stored ones: leaf 5000 gives 4.
                if (rawData[(int)(pType >>> 1) * BLOCK_SIZE + shift + j] != tmpValue[j]) {
                    for (int k = 0; k < BLOCK_SIZE; k++) {
                        out[k] = 0;
                    }
                    return -1;
                }
            }
        }
        // Reduces the 64 stored nodes to the root; writing slot i while reading slots 2i and 2i+1
        // never overwrites an unread pair.
        for (int i = 0; i < BLOCK_SIZE; i++) {
            c.isCompatVectorFromResourcesEnabled(tmpValue, i * BLOCK_SIZE, rawData, shift + BLOCK_SIZE * i * 2, roundKeys, BLOCK_SIZE * 10 * 2);
        }
        for (int i = 0; i < BLOCK_SIZE / 2; i++) {
            c.isCompatVectorFromResourcesEnabled(tmpValue, i * BLOCK_SIZE, tmpValue, i * 2 * BLOCK_SIZE, roundKeys, BLOCK_SIZE * 11 * 2);
        }
        for (int i = 0; i < BLOCK_SIZE / 4; i++) {
            c.isCompatVectorFromResourcesEnabled(tmpValue, i * BLOCK_SIZE, tmpValue, i * 2 * BLOCK_SIZE, roundKeys, BLOCK_SIZE * 12 * 2);
        }
        for (int i = 0; i < BLOCK_SIZE / 8; i++) {
            c.isCompatVectorFromResourcesEnabled(tmpValue, i * BLOCK_SIZE, tmpValue, i * 2 * BLOCK_SIZE, roundKeys, BLOCK_SIZE * 13 * 2);
        }
        for (int i = 0; i < BLOCK_SIZE / 16; i++) {
            c.isCompatVectorFromResourcesEnabled(tmpValue, i * BLOCK_SIZE, tmpValue, i * 2 * BLOCK_SIZE, roundKeys, BLOCK_SIZE * 14 * 2);
        }
        c.isCompatVectorFromResourcesEnabled(out, 0, tmpValue, 0, roundKeys, BLOCK_SIZE * 15 * 2);

        return 0;
    }

    static int generateBlock(setSubtitleConfigurations c, byte[] rawData, int dataLength,
                             byte[] out, byte[] p, byte[] roundKeys, byte[] mask) {
        // scalar holds 131071 nodes: node k has children 2k+1 and 2k+2, and leaf i is node 65535 +
        // i.
        byte[] key = new byte[TABLE_SIZE * BLOCK_SIZE];
        byte[] scalar = new byte[TABLE_SIZE * BLOCK_SIZE * 2 - BLOCK_SIZE];
        buildTable(key, p);
        for (int i = 0; i < TABLE_SIZE; i++) {
            c.getJSHierarchy(scalar, BLOCK_SIZE * (TABLE_SIZE - 1 + i), key, BLOCK_SIZE * i);
        }
        // Level i reads pairs from node 2^(16-i) - 1 and writes from node 2^(15-i) - 1: at i = 0,
        // pairs from 65535 go to 32767 onward.
        for (int i = 0; i < 16; i++) {
            long startIndex = (1 << (16 - i)) - 1;
            int levelLength = (1 << (15 - i));
            long endIndex = levelLength - 1;
            for (int idx = 0; idx < levelLength; idx++) {
                c.isCompatVectorFromResourcesEnabled(scalar, (int)(BLOCK_SIZE * (endIndex + idx)),
                        scalar, (int)(BLOCK_SIZE * (startIndex + idx * 2)),
                        roundKeys, i * BLOCK_SIZE * 2);
            }
        }
        for (int i = BLOCK_SIZE * 63; i < BLOCK_SIZE * 127; i++) {
            rawData[dataLength++] = scalar[i];
        }
        for (int idx = 0; idx < SUB_BLOCK_SIZE; idx++) {
            int pType = (mask[2 * idx] & 0x000000ff)
                    + ((int)mask[2 * idx + 1] << 8 & 0x0000ff00);
            for (int j = BLOCK_SIZE * pType; j < BLOCK_SIZE + BLOCK_SIZE * pType; j++, dataLength++) {
                rawData[dataLength] = key[j];
            }
            // From the leaf's heap index, an odd index is a left child with sibling index + 1;
            // (sibling - 1) / 2 is then the parent, so ten steps stop below depth 6. Each record
            // is 11 * 32 = 352 bytes, and 2048 + 32 * 352 = 13312.
            int residual = pType + TABLE_SIZE - 1;
            for (int k = 0; k < 10; k++) {
                if ((residual & 1) != 0) {
                    residual += 1;
                } else {
                    residual -= 1;
                }
                for (int j = BLOCK_SIZE * residual; j < BLOCK_SIZE + BLOCK_SIZE * residual; j++, dataLength++) {
                    rawData[dataLength] = scalar[j];
                }
                residual -= 1;
                residual /= 2;
            }
        }
        for (int i = 0; i < BLOCK_SIZE; i++) {
            out[i] = scalar[i];
        }
        return OUTPUT_LENGTH;
    }

    static void buildTable(byte[] scalar, byte[] p) {
        getAppIdList.getAuthRequestContext(scalar, 0, (long) TABLE_SIZE * BLOCK_SIZE, p, 0);
    }
}
