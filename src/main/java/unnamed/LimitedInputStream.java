package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes taken from the wrapped stream and throws IOException once the count reaches the
 * limit. Every check tests limit >= 0, so any negative limit, not only -1, means unlimited.
 */
public class LimitedInputStream extends InputStream
{
    private final InputStream in;
    private final long limit;
    private long bytesRead = 0;
    private long markedBytes = -1;
    private boolean closeWrapped = true;

    /**
     * Construct an InputStream wrapping another InputStream with a configured limit.
     * @param in Stream to wrap.
     * @param limit Input limit in bytes.
     */
    public LimitedInputStream(InputStream in, long limit)
    {
        this.limit = limit;
        this.in = in;
    }

    /**
     * Construct an InputStream wrapping another InputStream without a configured limit.
     */
    public LimitedInputStream(InputStream in)
    {
        this(in, -1);
    }

    /**
     * Return configured limit of this stream.
     * @return -1 indicates no limit.
     */
    public long getLimit()
    {
        return limit;
    }

    @Override
    public int read() throws IOException
    {
        // The check runs before reading, so single-byte reads return exactly limit bytes and fail
        // on the next call.
        if (limit >= 0 && bytesRead >= limit)
        {
            throw new IOException("Exceeded configured input limit of " + limit + " bytes");
        }

        int ret = in.read();
        bytesRead += 1;
        return ret;
    }

    @Override
    public int read(byte buf[])
            throws IOException
    {
        return read(buf, 0, buf.length);
    }

    @Override
    public int read(byte buf[], int off, int len)
            throws IOException
    {
        if (limit >= 0 && bytesRead >= limit)
        {
            throw new IOException("Exceeded configured input limit of " + limit + " bytes");
        }

        int nRead = in.read(buf, off, len);
        if (nRead == -1)
        {
            return -1;
        }

        bytesRead += nRead;

        // Reaching the limit exactly also throws. With a limit of 10, a read that brings the count
        // to 10 throws, and the bytes already copied into buf are not reported.
        if (limit >= 0 && bytesRead >= limit)
        {
            throw new IOException("Exceeded configured input limit of " + limit + " bytes");
        }

        return nRead;
    }

    /**
     * A shortened skip() may occur if stream limit is reached.
     *
     * @param n number of bytes to skip.
     * @return count of bytes actually skipped.
     * @throws IOException
     */
    @Override
    public long skip(long n)
            throws IOException
    {
        // With a limit of 100 and 90 bytes read, skip(50) asks the wrapped stream for only 10
        // bytes. At the limit it asks for 0.
        long toSkip = limit >= 0 ? Math.min(n, limit - bytesRead) : n; // -1 for no limit.

        long skipped = in.skip(toSkip);
        bytesRead += skipped;
        return skipped;
    }

    /**
     * If limit is reached, 0 is returned.
     *
     * @return either 0 or whatever in.available() reports.
     * @throws IOException
     */
    @Override
    public int available()
            throws IOException
    {
        if (limit >= 0 && bytesRead >= limit)
        {
            return 0;
        }
        return in.available();
    }

    @Override
    public String toString()
    {
        return in.toString();
    }

    /**
     * Close this stream and if marked as close wrapped, close the wrapped stream.
     *
     * @throws IOException
     */
    @Override
    public void close()
            throws IOException
    {
        // When closeWrapped is false, close does nothing.
        if (closeWrapped)
        {
            in.close();
        }
    }

    @Override
    public void reset()
            throws IOException
    {
        synchronized (this)
        {
            in.reset();
            // Restores the count saved by mark, so bytes read again after reset are not counted
            // twice.
            bytesRead = markedBytes;
        }
    }

    @Override
    public void mark(int readlimit)
    {
        synchronized (this)
        {
            in.mark(readlimit);
            markedBytes = bytesRead;
        }
    }

    @Override
    public boolean markSupported()
    {
        return in.markSupported();
    }

    /**
     * @return true if closing this stream also closes the wrapped stream.
     */
    public boolean isCloseWrapped()
    {
        return closeWrapped;
    }

    /**
     * Sets whether closing this stream also closes the wrapped stream.
     *
     * @param closeWrapped true to close the wrapped stream on close.
     */
    public void setCloseWrapped(boolean closeWrapped)
    {
        this.closeWrapped = closeWrapped;
    }
}
