/*
 * Wraps an input stream so that each byte returned by either read method is also fed into a
 * digest, which getDigest exposes once the data has been consumed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DigestUpdatingInputStream extends FilterInputStream {
    protected ByteDigest digest;

    public DigestUpdatingInputStream(InputStream inputStream, ByteDigest digest) {
        super(inputStream);
        this.digest = digest;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.in.read(buffer, offset, length);
        // A negative count means end of stream, so nothing is digested; only the bytes actually
        // filled are passed to the digest, not the requested length.
        if (read >= 0) {
            this.digest.update(buffer, offset, read);
        }
        return read;
    }

    @Override
    public int read() throws IOException {
        int read = this.in.read();
        if (read >= 0) {
            this.digest.update((byte) read);
        }
        return read;
    }

    public ByteDigest getDigest() {
        return this.digest;
    }
}
