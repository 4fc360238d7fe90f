/*
 * Adapts a Mac to the OutputStream interface, so code that writes to a stream feeds those bytes
 * straight into the MAC.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Mac;

/**
 * Output stream that feeds every written byte into a {@link Mac}.
 */
class MacOutputStream extends OutputStream {
    private Mac mac;

    @Override
    public void write(byte[] buf, int off, int len) throws IOException {
        mac.update(buf, off, len);
    }

    @Override
    public void write(byte[] buf) throws IOException {
        mac.update(buf);
    }

    @Override
    public void write(int c) throws IOException {
        // The cast keeps only the low eight bits, as OutputStream.write(int) requires.
        mac.update((byte) c);
    }

    MacOutputStream(Mac m) {
        mac = m;
    }

}
