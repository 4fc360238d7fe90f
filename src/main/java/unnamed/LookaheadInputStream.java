package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream which reads two bytes ahead and, while end detection is on,
 * reports the end of data when it meets two zero bytes.
 */
class LookaheadInputStream extends LengthLimitedInputStream {

    private int buffered1;
    private int buffered2;
    private boolean endReached = false;
    private boolean lookaheadEnabled = true;

    /**
     * Two bytes stay buffered at all times; a source shorter than two bytes fails at once, and two
     * leading zeros make the stream empty.
     */
    LookaheadInputStream(final InputStream in, final int size) throws IOException {
        super(in, size);
        buffered1 = in.read();
        buffered2 = in.read();
        if (buffered2 < 0) {
            throw new EOFException();
        }
        checkEnd();
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        //Delegate to the default read method if end detection is on or len too short
        if (lookaheadEnabled || len < 3) {
            return super.read(b, off, len);
        }
        if (endReached) {
            return -1;
        }

        //Perform read of up to (len-2) bytes from pos (off+2)
        int n = source.read(b, off + 2, len - 2);
        if (n < 0) {
            throw new EOFException();
        }
        // Place previously buffered bytes in b[0] - b[1]
        b[off] = (byte) buffered1;
        b[off + 1] = (byte) buffered2;
        //Read ahead into buffer
        buffered1 = source.read();
        buffered2 = source.read();
        // Two more bytes must follow what was returned, or the read fails.
        if (buffered2 < 0) {
            throw new EOFException();
        }
        return n + 2;
    }

    @Override
    public int read() throws IOException {
        if (checkEnd()) {
            return -1;
        }
        final int b3 = source.read();
        if (b3 < 0) {
            throw new EOFException();
        }
        // Bytes come out two behind the source.
        final int ret = buffered1;
        buffered1 = buffered2;
        buffered2 = b3;
        return ret;
    }

    void setLookahead(final boolean enabled) {
        this.lookaheadEnabled = enabled;
        checkEnd();
    }

    private boolean checkEnd() {
        // Once reached, the end stays reached even if detection is turned off later.
        if (!endReached && lookaheadEnabled) {
            if (buffered1 == 0 && buffered2 == 0) {
                endReached = true;
                setEndDetected(true);
            }
        }
        return endReached;
    }

}
