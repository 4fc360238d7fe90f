/*
 * Joins the streams opened from successive StreamSource objects, polled from a SourceQueue, into
 * one InputStream. Each source is opened only when the stream before it reports end of data, and
 * each exhausted stream is closed before the next is opened. The current field holds the open
 * stream, and hasMore records whether the first source has been taken. Once a poll returns null,
 * reads return -1 without polling again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the streams handed out by a source one after another as a single stream.
 */
class ConcatenatedInputStream extends InputStream {

    private final SourceQueue source;
    /**
     * Cleared after the first successful poll, so a null current later means the stream has ended
     * or was closed, not that reading has not yet begun.
     */
    private boolean hasMore = true;
    private InputStream current;

    ConcatenatedInputStream(SourceQueue source) {
        this.source = source;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (this.current == null) {
            if (!this.hasMore) {
                return -1;
            }
            StreamSource nextSource = (StreamSource) source.poll();
            if (nextSource == null) {
                return -1;
            }

            // From here on, a null current can no longer start a fresh poll at the top of a read.
            this.hasMore = false;
            this.current = nextSource.openStream();
        }

        // Keeps reading until len bytes are filled, moving across sources as each ends. For
        // example, with len 10 and sources of 4 and 3 bytes, it reads 4, meets -1, opens the
        // second, reads 3, then finds no further source and returns 7.
        int totalBytesRead = 0;
        int bytesRead;
        while (true) {
            bytesRead = this.current.read(b, off + totalBytesRead, len - totalBytesRead);
            if (bytesRead >= 0) {
                totalBytesRead += bytesRead;
                // A len of 0 returns 0 here on the first pass, because the inner read returns 0.
                if (totalBytesRead == len) {
                    return totalBytesRead;
                }
            } else {
                this.current.close();
                StreamSource nextSource = (StreamSource) source.poll();
                if (nextSource == null) {
                    this.current = null;
                    // Partial data is returned as a count, and -1 is reported only when nothing at
                    // all was read during this call.
                    bytesRead = totalBytesRead >= 1 ? totalBytesRead : -1;
                    break;
                }

                this.current = nextSource.openStream();
            }
        }
        return bytesRead;
    }

    @Override
    public int read() throws IOException {
        if (this.current == null) {
            if (!this.hasMore) {
                return -1;
            }
            StreamSource nextSource = (StreamSource) source.poll();
            if (nextSource == null) {
                return -1;
            } else {
                this.hasMore = false;
                this.current = nextSource.openStream();
            }
        }
        while (true) {
            int byteRead = this.current.read();
            if (byteRead >= 0) {
                return byteRead;
            }
            // The single-byte path follows the same rule as the array path: close the drained
            // stream, then move to the next source or report the end.
            this.current.close();
            StreamSource nextSource = (StreamSource) source.poll();
            if (nextSource == null) {
                this.current = null;
                return -1;
            } else {
                this.current = nextSource.openStream();
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (this.current != null) {
            this.current.close();
            this.current = null;
        }
    }
}
