/*
 * Adapts an OutputStream to a ByteProcessor: each written byte or range goes to the processor's
 * update, and toByteArray reads out its result.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BufferOutputStream extends OutputStream
{
    protected ByteProcessor target;
    
    @Override
    public void write(final byte[] array, final int off, final int len) throws IOException {
        this.target.update(array, off, len);
    }
    
    @Override
    public void write(final int value) throws IOException {
        this.target.update((byte)value);
    }
    
    public byte[] toByteArray() {
        // The array is sized by getResultSize, so writeResult starting at offset 0 has room for
        // the whole result.
        final byte[] array = new byte[this.target.getResultSize()];
        this.target.writeResult(array, 0);
        return array;
    }
    
    public BufferOutputStream(final ByteProcessor target) {
        this.target = target;
    }
}
