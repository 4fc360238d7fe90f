/*
 * Reads one 32-bit ELF program header entry, chosen by index, into the inherited fields, using the
 * byte order given in the file header. Each field is a 4-byte word read at a fixed offset within
 * the entry.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexedIntReader extends ElfLayout.ProgramHeader {

    public IndexedIntReader(ElfReader br, ElfLayout.FileHeader info, long idx) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(info.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The entry starts at the table offset plus index times entry size; for example, a table
        // at 52 with 32-byte entries puts index 2 at 116.
        long offset = info.programHeaderOffset + (idx * info.programHeaderEntrySize);
        this.type = br.readWord(bb, offset);
        this.segmentOffset = br.readWord(bb, offset + 4);
        this.virtualAddress = br.readWord(bb, offset + 8);
        this.memorySize = br.readWord(bb, offset + 20);
    }
}
