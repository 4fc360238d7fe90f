/*
 * Presents the byte streams of successive StreamElement values from an ElementParser as one
 * continuous InputStream. The first read fetches the first element lazily. When the current stream
 * reports end, nextStream asks the parser for another element and reading continues in it, so
 * bytes of adjacent elements are joined with no gap. The parser is consumed strictly in order, and
 * a non-stream element fails the read with an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class ChainedInputStream extends InputStream {
    private final ElementParser source;
    private InputStream currentStream;
    /**
     * Needed because currentStream is null both before the first element is fetched and after
     * every element is used up.
     */
    private boolean notStarted = true;

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if(currentStream == null) {
            if(notStarted) {
                StreamElement next = nextStream();
                if(next == null) {
                    return -1;
                }
                notStarted = false;
                currentStream = next.getInputStream();
            } else {
                return -1;
            }
        }
        int count = 0;
        // Keeps reading across element boundaries until len bytes are gathered or the parser runs
        // out; e.g. len 10 over elements of 4 and 6 bytes reads 4, switches streams at the first
        // end, then reads 6 and returns 10.
        while(true) {
            int l = currentStream.read(b, off + count, len - count);
            if(l >= 0) {
                count += l;
                if(count == len) {
                    return count;
                }
            } else {
                StreamElement next = nextStream();
                if(next == null) {
                    currentStream = null;
                    break;
                }
                currentStream = next.getInputStream();
            }
        }
        // Partial data from the last element is returned as its count, and -1 only when this call
        // read nothing.
        return count < 1 ? -1 : count;
    }

    @Override
    public int read() throws IOException {
        if(currentStream == null) {
            if(notStarted) {
                StreamElement next = nextStream();
                if(next == null) {
                    return -1;
                }
                notStarted = false;
                currentStream = next.getInputStream();
            } else {
                return -1;
            }
        }

        while(true) {
            int b = currentStream.read();
            if(b >= 0) {
                return b;
            }
            StreamElement next = nextStream();
            if(next == null) {
                currentStream = null;
                break;
            }
            currentStream = next.getInputStream();
        }
        return -1;
    }

    private StreamElement nextStream() throws IOException {
        DataElement v = source.readElement();
        if(v == null) {
            return null;
        }
        if(!(v instanceof StreamElement)) {
            throw new IOException("unknown object encountered: " + v.getClass());
        }
        return (StreamElement) v;
    }

    ChainedInputStream(ElementParser source) {
        this.source = source;
    }
}
