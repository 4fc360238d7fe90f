/*
 * Forwards each written byte to a wrapped OutputStream and also keeps it in memory. getCopiedBytes
 * returns everything written so far.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream
{
    private final ByteArrayOutputStream copy;
    private final OutputStream out;
    
    public TeeOutputStream(final OutputStream out) {
        this.copy = new ByteArrayOutputStream();
        this.out = out;
    }
    
    @Override
    public void write(final int n) throws IOException {
        // The byte reaches out first. If that write throws, the byte is not recorded.
        this.out.write(n);
        this.copy.write(n);
    }
    
    public byte[] getCopiedBytes() {
        return this.copy.toByteArray();
    }
    
    @Override
    public void close() throws IOException {
        // Only out is closed. The in-memory copy stays readable afterwards.
        this.out.close();
    }
    
    @Override
    public void flush() throws IOException {
        this.out.flush();
    }
}
