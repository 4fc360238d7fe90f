/*
 * Reads one 8-byte table entry as two 4-byte words, honoring the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntPairReader extends BinaryLayout.WordPair {

    public IntPairReader(WordReader reader, BinaryLayout.Header header, long offset, int index) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Each entry is 8 bytes: two consecutive 4-byte words.
        long entryOffset = offset + index * 8;
        // For offset 100 and index 2 the words are read at 116 and 120, reusing one buffer for
        // both reads.
        this.first = reader.readWord(buf, entryOffset);
        this.second = reader.readWord(buf, entryOffset + 4L);
    }
}
