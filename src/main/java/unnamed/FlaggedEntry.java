/*
 * Wraps an id, a flags word, a parameter and a byte array as an Entry, and decodes one bit from
 * each byte of the flags word into four booleans at construction. The bytes are read back through
 * a fresh stream.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class FlaggedEntry extends Entry {

    public final int id;
    public final int flags;
    public final int param;
    public final byte[] data;
    public final boolean[] flagBits;
    public final boolean firstByteFlag;
    public final boolean secondByteFlag;
    public final boolean thirdByteFlag;
    public final boolean fourthByteFlag;

    public FlaggedEntry(final int id, final int flags,
                        final int param,
                        final byte[] data) {
        this.id = id;
        this.flags = flags;
        this.param = param;
        this.data = data;
        this.flagBits = new boolean[4];
        // Bit 0x20 of each byte of flags, most significant byte first
        int shift = 24;
        for (int i = 0; i < 4; i++) {
            // For flags 0x00200000, shift 24 gives false and shift 16 gives 0x20, so the value is
            // true. The mask makes sign extension irrelevant.
            this.flagBits[i] = (flags >> shift & 32) > 0;
            shift -= 8;
        }
        this.firstByteFlag = this.flagBits[0];
        this.secondByteFlag = this.flagBits[1];
        this.thirdByteFlag = this.flagBits[2];
        this.fourthByteFlag = this.flagBits[3];
    }
    /**
     * Each call returns an independent stream positioned at the first byte.
     */
    protected ByteArrayInputStream openStream() {
        return new ByteArrayInputStream(this.data);
    }
}
