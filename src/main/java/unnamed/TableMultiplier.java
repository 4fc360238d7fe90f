/*
 * Multiplies a 16-byte block in place by a GF(2^128) key. init builds a 256-entry table for the
 * key, and multiply reads it once per byte. init must run before multiply.
 */
package unnamed;

/**
 * Multiplication in GF(2^128) using a 256-entry lookup table built from the key.
 */
public class TableMultiplier implements BlockMultiplier {
    private long[][] table;
    private byte[] key;

    @Override
    public void multiply(byte[] data) {
        // Bytes are folded from last to first: each step shifts the 128-bit value right 8 bits,
        // reduces the bits that fall off low back into high, and XORs in the next byte's entry.
        long[] it = this.table[data[15] & 0xff];
        long high = it[0];
        long low = it[1];
        for (int index = 14; index >= 0; index--) {
            long[] it2 = this.table[data[index] & 0xff];
            long carry = low << 56;
            low = ((low >>> 8) | (high << 56)) ^ it2[1];
            high = (high >>> 8) ^ it2[0] ^ carry ^ (carry >>> 1) ^ (carry >>> 2) ^ (carry >>> 7);
        }
        BytePacker.putLong(high, data, 0);
        BytePacker.putLong(low, data, 8);
    }

    @Override
    public void init(byte[] keyIV) {
        if (this.table == null) {
            this.table = new long[256][2];
        } else if (GfUtil.areEqual(this.key, keyIV) != 0) {
            // same key as before, the table is still valid
            return;
        }
        byte[] newKey = new byte[16];
        this.key = newKey;
        GfUtil.copy(keyIV, newKey);
        long[][] table = this.table;
        GfUtil.toLongs(newKey, table[1]);
        long[] temp = this.table[1];
        GfUtil.shiftKey(temp, temp);
        // Entry i comes from entry i/2, which is already filled, and entry i+1 is entry i XOR
        // entry 1. For example, i=2 reads entry 1 and writes entries 2 and 3. Entry 0 stays zero.
        for (int i = 2; i < 256; i += 2) {
            long[][] table2 = this.table;
            GfUtil.deriveEntry(table2[i >> 1], table2[i]);
            long[][] table3 = this.table;
            GfUtil.xor(table3[i], table3[1], table3[i + 1]);
        }
    }
}
