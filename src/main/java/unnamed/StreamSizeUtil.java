/*
 * Static helpers that compute sizes: the encoded length of a tag number, the encoded length of a
 * length field, and a byte count a stream can be expected to supply. When a stream type gives no
 * better answer, the count falls back to the JVM heap limit.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

class StreamSizeUtil {
    /**
     * Read once at class load; Runtime.maxMemory can exceed the int range, so it is capped before
     * being returned.
     */
    private static final long MAX_MEMORY = Runtime.getRuntime().maxMemory();

    // encoded length of a tag number: one identifier byte, plus base-128 bytes for numbers of 31 and up
    static int varint32Size(int tagNo) {
        int length = 1;
        if (tagNo >= 31) {
            if (tagNo < 128) {
                length = 2;
            } else {
                byte[] encoded = new byte[5];
                int pos = 4;
                // Each pass drops seven bits and moves pos one slot left, so pos counts base-128
                // bytes. For example, 200 takes one pass, leaving pos 3 and a length of 6 - 3 = 3:
                // the identifier plus two bytes.
                do {
                    tagNo >>= 7;
                    pos--;
                    encoded[pos] = (byte) (tagNo & 0x7f | 0x80);
                } while (tagNo > 127);
                length = 6 - pos;
            }
        }
        return length;
    }

    static int availableBytes(InputStream inputStream) {
        if (inputStream instanceof BoundedInputStream) {
            return ((BoundedInputStream) inputStream).getLimit();
        } else if (inputStream instanceof LimitAwareInputStream) {
            return ((LimitAwareInputStream) inputStream).getLimit();
        } else if (inputStream instanceof ByteArrayInputStream) {
            return ((ByteArrayInputStream) inputStream).available();
        } else if (inputStream instanceof FileInputStream) {
            try {
                FileChannel channel = ((FileInputStream) inputStream).getChannel();
                long maxMemory;
                if (channel != null) {
                    maxMemory = channel.size();
                } else {
                    maxMemory = 2147483647L/*Integer.MAX_VALUE*/;
                }
                // A file of Integer.MAX_VALUE bytes or more falls through to the heap-based bound,
                // as does an IOException thrown by size().
                if (maxMemory < 2147483647L/*Integer.MAX_VALUE*/) {
                    return (int) maxMemory;
                }
            }
            catch (IOException e) {
                // fall-through
            }
        }
        if (MAX_MEMORY <= 2147483647L/*Integer.MAX_VALUE*/) {
            return (int) MAX_MEMORY;
        }

        return 2147483647/*Integer.MAX_VALUE*/;
    }

    // encoded size of a length: short form below 128, otherwise one byte plus the length's bytes
    static int byteCount(int length) {
        int count = 1;
        if (length > 127) {
            // size counts the bytes needed to hold length, and the for loop adds one to count per
            // byte, so the result is 1 + size. For example, 300 needs two bytes and gives 3.
            int size = 1;
            while (true) {
                length >>>= 8;
                if (length == 0) {
                    break;
                }
                size++;
            }
            for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
                count++;
            }
            return count;
        }
        return count;
    }

}
