package unnamed;

import java.lang.reflect.Array;

/**
 * Table lookup multiplier: one 256-entry table per key, built in init, then each multiply folds in
 * one byte at a time.
 */
public class KeyedBlockCipher implements Gf128Multiplier {
    // 256 precomputed 128-bit entries, one per byte value, each held as two longs
    private long[][] table;

    @Override
    public void multiply(long[] orion_vector) {
        long[] product = new long[2];
        // start from the most significant byte and fold in one byte per step
        Gf128Util.copy(table[(int) (orion_vector[1] >>> 56) & 0xff], product);
        for (int i = 14; i >= 0; i--) {
            Gf128Util.multiplyStep(product, product);
            // Byte i sits in word i>>>3 at bit offset (i&7)*8; for example, i=9 reads bits 8 to 15
            // of word 1.
            Gf128Util.xor(table[(int) (orion_vector[i >>> 3] >>> ((i & 7) << 3)) & 0xff], product, product);
        }
        Gf128Util.copy(product, orion_vector);
    }

    @Override
    public void init(long[] orion_vector) {
        long[][] table = this.table;
        int i = 2;
        if (table == null) {
            int[] dimensions = {256, 2};
            this.table = (long[][]) Array.newInstance(long.class, dimensions);
        } else if (Gf128Util.areEqual(orion_vector, table[1])) {
            // table already built for this key
            return;
        }
        // Entry 1 holds the key itself.
        Gf128Util.copy(orion_vector, this.table[1]);
        for (; i < 256; i += 2) {
            // Each even entry derives from the entry at half its index, and the next odd entry is
            // that value xor the key.
            Gf128Util.deriveEntry(this.table[i >> 1], this.table[i]);
            Gf128Util.xor(this.table[i], this.table[1], this.table[i + 1]);
        }
    }
}
