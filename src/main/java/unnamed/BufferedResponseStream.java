/*
 * Wraps a response body so reads go through a buffer of a chosen size, 32 KiB by default, and
 * pairs the stream with a StreamSource describing where it came from. Reads pass from the caller
 * through SafeReadInputStream, then BufferedInputStream, to the raw stream. Close drains what is
 * left before closing.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BufferedResponseStream
{
    /**
     * 32 * 1024 = 32768 bytes.
     */
    private static final int DEFAULT_BUFFER_SIZE = 32 * 1024;

    private final StreamSource source;

    // Reports end of stream whenever the underlying read yields no bytes.
    static class SafeReadInputStream extends FilterInputStream
    {
        @Override
        public int read(final byte[] buffer, int offset, int length) throws IOException
        {
            // A zero-length request returns 0 rather than -1, so it is not mistaken for end of
            // stream.
            if(length == 0) return 0;

            final int totalRead = StreamUtils.readFully(in, buffer, offset, length);
            return totalRead > 0 ? totalRead : -1;
        }

        SafeReadInputStream(final InputStream stream)
        {
            super(stream);
        }
    }

    public StreamSource getSource()
    {
        return source;
    }

    protected InputStream stream;
    public InputStream getStream() { return stream; }

    public void close() throws IOException
    {
        StreamUtils.drain(stream);
        stream.close();
    }

    public BufferedResponseStream(final StreamSource source, final InputStream stream,
                                  final int bufferSize)
    {
        this.source = source;
        // Buffering sits beneath the end-of-stream conversion, so readFully pulls from the buffer
        // rather than the raw stream.
        this.stream = new SafeReadInputStream(new BufferedInputStream(stream, bufferSize));
    }


    public BufferedResponseStream(final StreamSource source, final InputStream stream)
    {
        this(source, stream, DEFAULT_BUFFER_SIZE);
    }

    /**
     * Leaves stream null, so a subclass using this constructor must assign the protected stream
     * field itself.
     */
    protected BufferedResponseStream(final StreamSource source)
    {
        this.source = source;
    }

    public BufferedResponseStream(final String uri, final InputStream stream, final int bufferSize)
    {
        this(new StreamSource(uri), stream, bufferSize);
    }

    public BufferedResponseStream(final String uri, final InputStream stream)
    {
        this(new StreamSource(uri), stream, DEFAULT_BUFFER_SIZE);
    }

    public BufferedResponseStream(final InputStream stream)
    {
        // Takes its source from SourceFactory.DEFAULT instead of building one from a URI.
        this(SourceFactory.DEFAULT.newSource(), stream, DEFAULT_BUFFER_SIZE);
    }
}
