/*
 * Adapts a ByteBuffer to InputStream, reading from its current position so each read advances the
 * shared buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream {
    protected final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer buffer2) {
        this.buffer = buffer2;
    }

    @Override // java.io.InputStream
    public int available() {
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Masking with 255 turns byte -1 into 255, keeping results in 0..255 so -1 can mean end of
        // stream.
        return this.buffer.get() & 255;
    }

    @Override // java.io.InputStream
    public int read(byte[] bytes, int off, int len) throws IOException {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // With 4 bytes left and len 10, this copies 4 and returns 4.
        int byteCount = Math.min(len, this.buffer.remaining());
        this.buffer.get(bytes, off, byteCount);
        return byteCount;
    }
}
