package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that writes to a ByteStore instance.
 */
public class BufferOutputStream extends OutputStream {

    protected ByteStore store;

    /**
     * Writes the given byte array to the buffer.
     * @param b the bytes to write.
     * @param offset the start offset in the array.
     * @param length the number of bytes to write.
     */
    @Override
    public void write( final byte[] b, final int offset, final int length ) throws IOException {
        store.write(b, offset, length);
    }

    /**
     * Writes the given byte to the buffer.
     * @param b the byte to write.
     */
    @Override
    public void write( final int b ) throws IOException{
        // Only the low 8 bits of b are kept, as OutputStream requires; for example, 0x1FF is
        // stored as 0xFF.
        store.writeByte((byte) b);
    }

    /**
     * Gets a byte array snapshot of the current buffer contents.
     * @return A byte array containing the current store contents.
     */
    public byte[] toByteArray() {
        // The array is sized from the store once, so bytes written after this call do not appear
        // in it.
        final byte[] bytes = new byte[store.size()];
        store.copyTo(bytes,0);
        return bytes;
    }
    
    public BufferOutputStream( ByteStore store ) {
        this.store = store;
    }
}
