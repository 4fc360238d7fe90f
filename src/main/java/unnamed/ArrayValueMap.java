/*
 * Decodes one 16-byte array slot into a key and a value, each an 8-byte long in the byte order
 * that the header flags.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads one 16-byte entry made of two 8-byte values.
 */
public class ArrayValueMap extends CompactHashMapEntrySetView.Entry{

    public ArrayValueMap(final DataReader reader, final CompactHashMapEntrySetView.Header endianness, final long arrayOffset, final int index) throws IOException {
        final ByteBuffer arrayValueMapData = ByteBuffer.allocate(8);
        arrayValueMapData.order(endianness.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Slots are packed back to back, so slot 2 at offset 100 starts at 132, with its value at
        // 140.
        final long currentOffset = arrayOffset + index * 16;
        this.key = reader.readLong(arrayValueMapData, currentOffset + 0);
        this.value = reader.readLong(arrayValueMapData, currentOffset + 8);
    }
}
