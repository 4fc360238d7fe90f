package unnamed;

public class LongByteCodec {

    // Big-endian bytes of the value followed by their count
    public static byte[] toMinimalBytes(long value) {
        // Counts the bytes needed, so 0x1234 gives len 2 and 0 still gives 1.
        byte len = 1;
        for (long x = value >>> 8; x != 0; len++) {
            x >>>= 8;
        }
        byte[] buf = new byte[len + 1];
        // The length goes last: 0x1234 becomes {0x12, 0x34, 2}.
        buf[len] = len;
        for (int i = 0; i < len; i++) {
            buf[i] = (byte) (value >> (len - i - 1) * 8);
        }
        return buf;
    }

    // Count of the value's big-endian bytes followed by the bytes
    public static byte[] toFixedBytes(long value) {
        byte len = 1;
        for (long x = value >>> 8; x != 0; len++) {
            x >>>= 8;
        }
        byte[] buf = new byte[len + 1];
        // The length goes first: 0x1234 becomes {2, 0x12, 0x34}.
        buf[0] = len;
        for (int i = 1; i <= len; i++) {
            buf[i] = (byte) (value >> (len - i) * 8);
        }
        return buf;
    }

    // Prefixes the slice with its length in bits
    static byte[] encodeSlice(byte[] buf, int offset, int len) {
        if (buf.length == len) {
            // The prefix counts bits, so a 3-byte slice is preceded by {1, 24}.
            return ByteArrays.concatenate(toFixedBytes(len * 8), buf);
        } else {
            return ByteArrays.concatenate(toFixedBytes(len * 8), ByteArrays.copyOfRange(buf, offset, len + offset));
        }
    }

    static byte[] encodeByte(byte val) {
        // Always yields {1, 8, val}.
        return ByteArrays.concatenate(toFixedBytes(8), new byte[]{val});
    }
}
