/*
 * Writes to a ByteBuffer through the OutputStream interface; bytes go in at the buffer's position,
 * and writing past its limit throws BufferOverflowException instead of growing the buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class ByteBufferOutputStream extends OutputStream {

    protected final ByteBuffer buffer;

    public ByteBufferOutputStream(ByteBuffer buffer)    {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) throws IOException {
        buffer.put((byte) b);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        buffer.put(bytes, off, len);
    }

}
