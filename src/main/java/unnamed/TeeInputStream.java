/*
 * Passes reads through from a wrapped InputStream while recording every byte returned into an
 * in-memory buffer. getCopiedBytes gives a snapshot of everything read so far.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TeeInputStream extends InputStream
{
    private final ByteArrayOutputStream copy;
    private final InputStream in;
    
    public TeeInputStream(final InputStream in) {
        this.copy = new ByteArrayOutputStream();
        this.in = in;
    }
    
    /**
     * toByteArray returns a new array, so later reads do not change an earlier result.
     */
    public byte[] getCopiedBytes() {
        return this.copy.toByteArray();
    }
    
    @Override
    public int read() throws IOException {
        // Only the single-byte read is overridden. InputStream's array reads are built on this
        // method, so those bytes are recorded too.
        final int read = this.in.read();
        // end of stream is not a byte to copy
        if (read != -1) {
            this.copy.write(read);
        }
        return read;
    }
    
    @Override
    public int available() throws IOException {
        return this.in.available();
    }
    
    @Override
    public void close() throws IOException {
        this.in.close();
    }
}
