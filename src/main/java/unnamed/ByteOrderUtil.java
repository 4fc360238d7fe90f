/*
 * Converts between Java short, int and long values and their byte sequences in little-endian or
 * big-endian order, reading and writing at a caller-given offset in a byte array. The long forms
 * are built from two int conversions, and the array forms repeat the single-value forms while
 * advancing the offset by 4 or 8 per element. No method checks bounds, so an offset too close to
 * the array end throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public abstract class ByteOrderUtil {
    public static short littleEndianToShort(byte[] bytes, int offset) {
        // Masking each byte with 255 stops sign extension, so bytes {0x34, 0x12} give 0x1234.
        return (short) ((bytes[offset + 1] & 255) << 8 | (bytes[offset] & 255));
    }

    public static long littleEndianToLong(byte[] bytes, int offset) {
        // The low int is masked to 32 bits before the OR, because a negative low half would
        // otherwise sign-extend and set every high bit.
        return (4294967295L & ((long) littleEndianToInt(bytes, offset))) | ((((long) littleEndianToInt(bytes, offset + 4)) & 4294967295L) << 32);
    }

    public static int littleEndianToInt(byte[] bytes, int offset) {
        // The top byte needs no mask because the shift by 24 pushes its sign-extended bits out of
        // the int.
        return (bytes[offset + 3] << 24) | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16);
    }

    public static void longToLittleEndian(long value, byte[] bytes, int offset) {
        intToLittleEndian((int) (4294967295L & value), bytes, offset);
        intToLittleEndian((int) (value >>> 32), bytes, offset + 4);
    }

    public static void intToLittleEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }

    public static long bigEndianToLong(byte[] bytes, int offset) {
        // The first four bytes become the high half, which is the reverse of the little-endian
        // read.
        return (bigEndianToInt(bytes, offset + 4) & 4294967295L) | (((long) bigEndianToInt(bytes, offset)) << 32);
    }

    public static byte[] intToBigEndian(int value) {
        byte[] bytes = new byte[4];
        intToBigEndian(value, bytes, 0);
        return bytes;
    }

    /**
     * Writes count longs from values[start] onward and fills 8 * count bytes.
     */
    public static void longToLittleEndian(long[] values, int start, int count, byte[] bytes, int offset) {
        for (int i = 0; i < count; i++) {
            longToLittleEndian(values[start + i], bytes, offset);
            offset += 8;
        }
    }

    public static void intToBigEndian(int[] values, byte[] bytes, int offset) {
        for (int i = 0; i < values.length; i++) {
            intToBigEndian(values[i], bytes, offset);
            offset += 4;
        }
    }

    /**
     * Fills the whole of values, so bytes must hold 4 * values.length bytes after offset.
     */
    public static void bigEndianToInt(byte[] bytes, int offset, int[] values) {
        for (int i = 0; i < values.length; i++) {
            values[i] = bigEndianToInt(bytes, offset);
            offset += 4;
        }
    }

    public static void shortToLittleEndian(short value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        // The short is promoted to int before the shift, and the cast keeps only the low 8 bits,
        // so the sign has no effect.
        bytes[offset + 1] = (byte) (value >>> 8);
    }

    public static void longToBigEndian(long value, byte[] bytes, int offset) {
        intToBigEndian((int) (value >>> 32), bytes, offset);
        intToBigEndian((int) (value & 4294967295L), bytes, offset + 4);
    }

    public static void intToBigEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    public static int bigEndianToInt(byte[] bytes, int offset) {
        return (bytes[offset] << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }
}
