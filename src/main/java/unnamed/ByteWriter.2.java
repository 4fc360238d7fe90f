/*
 * Static helpers that write values into a ByteSink one byte at a time, most significant byte
 * first, and compute an LMS leaf count from tree parameters.
 */
package unnamed;

class ByteWriter {


    /**
     * For 0x01020304 the sink receives the bytes 1, 2, 3 and 4, in that order.
     */
    static void writeInt(int val, ByteSink sink) {
        sink.writeByte((byte) (val >>> 24));
        sink.writeByte((byte) (val >>> 16));
        sink.writeByte((byte) (val >>> 8));
        sink.writeByte((byte) val);
    }

    static void writeShort(short val, ByteSink sink) {
        sink.writeByte((byte) (val >>> 8));
        sink.writeByte((byte) val);
    }

    static int getLeafCount(LmsParameters lmsParameters) {
        if (lmsParameters != null) {
            LmsTree tree = lmsParameters.getTree();
            // For example, height 5 and multiplier 2 give (1 << 5) * 2 = 64 leaves.
            return (1 << tree.getHeight()) * tree.getMultiplier();
        }
        throw new NullPointerException("lmsParameters cannot be null");
    }

    static void writeBytes(byte[] array, ByteSink sink) {
        sink.write(array, 0, array.length);
    }

    static void writeBytes(byte[] bytes, int offset, int length, ByteSink sink) {
        sink.write(bytes, offset, length);
    }
}
