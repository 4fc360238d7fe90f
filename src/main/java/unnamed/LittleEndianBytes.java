/*
 * Static helpers that convert between ints and byte arrays in little-endian order, with the lowest
 * byte at the lowest index. Reading and writing each come in a fixed four-byte form and a form
 * that takes a byte count.
 */
package unnamed;

/**
 * Little-endian conversions between ints and bytes.
 */
public final class LittleEndianBytes {
    /**
     * Writes the low offsetInc bytes of i starting at offset. For example, i=0x0102 with
     * offsetInc=2 gives bytes[offset]=0x02 and bytes[offset+1]=0x01.
     */
    public static void writeInt(int i, byte[] bytes, int offset, int offsetInc) {
        for (int i2 = offsetInc - 1; i2 >= 0; i2--) {
            bytes[offset + i2] = (byte) (i >>> (i2 * 8));
        }
    }

    public static void writeInt(int i, byte[] bytes, int offset) {
        bytes[offset] = (byte) i;
        bytes[offset + 1] = (byte) (i >>> 8);
        bytes[offset + 2] = (byte) (i >>> 16);
        bytes[offset + 3] = (byte) (i >>> 24);
    }

    /**
     * Inverse of the variable-width writeInt; upper bytes that are not read stay zero, so reading
     * 2 bytes yields a value from 0 to 65535.
     */
    public static int readInt(byte[] bytes, int offset, int offsetInc) {
        int unsigned;
        int i = 0;
        for (int i2 = offsetInc - 1; i2 >= 0; i2--) {
            // The & 255 mask stops sign extension, so a byte 0xFF contributes 255 instead of
            // setting all the upper bits.
            unsigned = (bytes[offset + i2] & 255) << (i2 * 8);
            i |= unsigned;
        }
        return i;
    }

    public static int readInt(byte[] bytes, int offset) {
        byte unsigned = bytes[offset];
        byte unsigned2 = bytes[offset + 1];
        byte unsigned3 = bytes[offset + 2];
        return (bytes[offset + 3] & 255) << 24 | ((unsigned & 255) | ((unsigned2 & 255) << 8 | ((unsigned3 & 255) << 16)));
    }

    public static int readInt(byte[] bytes) {
        byte unsigned = bytes[0];
        byte unsigned2 = bytes[1];
        byte unsigned3 = bytes[2];
        return (bytes[3] & 255) << 24 | ((unsigned & 255) | ((unsigned2 & 255) << 8 | ((unsigned3 & 255) << 16)));
    }

    public static byte[] toBytes(int n) {
        return new byte[]{(byte) n, (byte) (n >>> 8), (byte) (n >>> 16), (byte) (n >>> 24)};
    }
}
