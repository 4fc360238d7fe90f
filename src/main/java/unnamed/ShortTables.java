/*
 * Builds four static short lookup tables once, when the class loads: two of 512 entries and two of
 * 1024. Each table's contents come from decoding a string's ISO-8859-1 bytes as shorts in
 * ByteBuffer's default byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Package-private holder; the fields are final references, but their elements stay writable by any
 * code in the package.
 */
class ShortTables {
    static final short[] firstTable;
    static final short[] secondTable;
    static final short[] thirdTable;
    static final short[] fourthTable;
    
    // Each table is packed as big-endian shorts in an ISO-8859-1 string.
    static {
        
        // The bulk get fills a scratch array, which is then copied whole into the array that
        // becomes the field; every table follows this pattern.
        short[] firstTable1 = new short[512];
        short[] firstTable2 = new short[512];
        // Each entry takes two bytes, so this 512-entry table needs 1024 bytes from its string.
        ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asShortBuffer().get(firstTable2, 0, 512);
        System.arraycopy(firstTable2,0,firstTable1,0,512);
        firstTable = firstTable1;

        short[] secondTable1 = new short[512];
        short[] secondTable2 = new short[512];
        ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asShortBuffer().get(secondTable2, 0, 512);
        System.arraycopy(secondTable2,0,secondTable1,0,512);
        secondTable = secondTable1;

        // The last two tables are twice as large, so each needs 2048 bytes.
        short[] thirdTable1 = new short[1024];
        short[] thirdTable2 = new short[1024];
        ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asShortBuffer().get(thirdTable2, 0, 1024);
        System.arraycopy(thirdTable2,0,thirdTable1,0,1024);
        thirdTable = thirdTable1;

        short[] fourthTable1 = new short[1024];
        short[] fourthTable2 = new short[1024];
        ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asShortBuffer().get(fourthTable2, 0, 1024);
        System.arraycopy(fourthTable2,0,fourthTable1,0,1024);
        fourthTable = fourthTable1;

    }

}
