package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that returns data while searching for the boundary string of a part.
 * Reading stops with {@code -1} once a line break followed by "--" and the boundary is seen.
 */
public class BoundaryInputStream extends InputStream {

    /**
     * The wrapped input stream.
     */
    private final InputStream in;

    /**
     * The boundary identifier.
     */
    private final byte[] boundary;
    /**
     * Lookahead buffer holding bytes read while checking for the boundary.
     */
    private final byte[] buffer;
    /**
     * The read position in the lookahead buffer.
     */
    private int bufPos = 0;
    /**
     * The number of bytes held in the lookahead buffer.
     */
    private int bufLen = 0;
    /**
     * A flag signaling if the boundary has been found.
     */
    private boolean boundaryFound = false;
    /**
     * The last byte taken from the buffer or the stream, or -1 at the end of the stream.
     */
    private int lastByte;


    /**
     * Initializes a {@link BoundaryInputStream}.
     *
     * @param in          The input stream to wrap.
     * @param boundaryExt The boundary string.
     */
    public BoundaryInputStream(InputStream in, String boundaryExt) {
        this.in = in;
        this.boundary = StringBytes.toBytes(boundaryExt);
        // Room for the '\n' of a CRLF, then "--" and the boundary, the most one scan buffers. The
        // line break itself is returned and not stored.
        buffer = new byte[3 + boundaryExt.length()];
        bufLen = 0;
    }

    /**
     * Reads a byte of data from this input stream.
     *
     * @return The next byte of data, or {@code -1} if the end of the stream or the boundary is reached.
     * @throws IOException If an I/O error has occurred.
     */
    @Override
    public int read() throws IOException {
        if (boundaryFound) {
            return -1;
        }

        int result;
        // Buffered bytes are replayed first. Only the last one goes through the line-break check
        // below, so a boundary can begin right after it.
        if (bufPos < bufLen) {
            result = buffer[bufPos++] & 0xFF;
            if (bufPos < bufLen) {
                return result;
            }
            // buffer no longer needed, discard
            bufLen = 0;
            bufPos = 0;
        } else {
            // read the next byte
            result = in.read();
        }
        lastByte = result;

        if (result < 0) {
            return -1;
        }

        if (result == '\r' || result == '\n') {
            // is the next character '-'?
            bufPos = 0;
            int next;
            if (result == '\r') {
                // A '\r' with no '\n' after it still counts as a line break. The byte just read
                // goes on to the '-' check.
                next = in.read();
                if (next == '\n') {
                    // consume '\n'
                    buffer[bufLen++] = '\n';
                    next = in.read(); // read the next byte
                }
            } else {
                next = in.read(); // read the next byte
            }
            if (next == '-') {
                // next == '-', might be a boundary marker
                buffer[bufLen++] = '-';
                next = in.read();
            }
            if (next == '-') {
                // "--" seen, compare the following bytes with the boundary
                buffer[bufLen++] = '-';
                int end = bufLen;
                // Stops at the first mismatch or at end of stream. A mismatching byte is stored as
                // well.
                while (bufLen - end != boundary.length) {
                    int c = in.read();
                    if (c < 0) {
                        break;
                    }
                    buffer[bufLen] = (byte) c;
                    if (buffer[bufLen] != boundary[bufLen - end]) {
                        bufLen++;
                        break;
                    }
                    bufLen++;
                }
                if (bufLen - end == boundary.length) {
                    // all characters match, we are excluding the last matched buffer content
                    boundaryFound = true;
                    // The line break, the "--" and the boundary are never returned. Later reads
                    // give -1 without touching the wrapped stream.
                    return -1;
                }
                // The line break is returned now, and the buffered bytes follow on the next reads.
                return result;
            }
            if (next >= 0) {
                // did not match the boundary, keeping buffered content
                buffer[bufLen++] = (byte) next;
            }
        }
        return result;
    }
}
