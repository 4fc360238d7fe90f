/*
 * Supplies decompressors that inflate a compressed stream and can cap how many decompressed bytes
 * may be read. With a limit of zero or more, the inflater is wrapped in LimitedInputStream. With a
 * negative limit, which the no-argument constructor sets to -1, there is no cap. Each decompressor
 * reports the algorithm identifier it was requested with.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

import org.bouncycastle.util.io.StreamOverflowException;

public class InflaterLimitWrapper
    implements DecompressorProvider
{
    private final long limit;

    @Override
    public InputDecompressor getDecompressor(final AlgorithmIdentifier algorithm)
    {
        return new InputDecompressor()
        {
            @Override
            public InputStream wrap(InputStream compressedInput)
            {
                InputStream inflaterStream = new InflaterInputStream(compressedInput);
                return limit >= 0 ? new LimitedInputStream(inflaterStream, limit) : inflaterStream;
            }

            @Override
            public AlgorithmIdentifier getAlgorithm()
            {
                return algorithm;
            }
        };
    }

    public InflaterLimitWrapper(long limit)
    {
        this.limit = limit;
    }

    public InflaterLimitWrapper()
    {
        this.limit = -1;
    }

    /**
     * Counts down remaining as bytes are read. Once it reaches zero, it reads one more byte to
     * tell a stream that ends exactly at the limit apart from one that goes past it.
     */
    static class LimitedInputStream
        extends FilterInputStream
    {
        private long remaining;

        @Override
        public int read(byte[] buf, int offset, int len)
            throws IOException
        {
            if (len < 1)
            {
                return super.read(buf, offset, len);
            }
            else if (remaining < 1)
            {
                // This probe byte is thrown away. If the stream has ended, read() returns -1 and
                // so does this call. If a byte is there, read() throws. With limit 4, a 4-byte
                // stream ends normally and a 5-byte stream throws.
                read();
                return -1;
            }
            else
            {
                int limit;
                // Each read is clamped to what is left. With remaining 3 and len 10, at most 3
                // bytes are requested.
                if (remaining <= len)
                {
                    limit = (int)remaining;
                }
                else
                {
                    limit = len;
                }
                int numRead = super.read(buf, offset, limit);
                // The count drops only on a real read, so a result of -1 at end of stream leaves
                // it unchanged.
                if (numRead > 0)
                {
                    remaining -= numRead;
                }
                return numRead;
            }
        }

        @Override
        public int read()
            throws IOException
        {
            if (remaining >= 0)
            {
                int rv = super.read();
                // Because of short-circuiting, the end of the stream does not decrement. A byte
                // read when remaining is 0 makes it -1, so this read and every later one throw.
                if (rv < 0 || --remaining >= 0)
                {
                    return rv;
                }
            }

            throw new StreamOverflowException("expanded byte limit exceeded");
        }

        public LimitedInputStream(InputStream in, long limit)
        {
            super(in);

            this.remaining = limit;
        }
    }
}
