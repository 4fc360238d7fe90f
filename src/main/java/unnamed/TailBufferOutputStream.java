package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A special OutputStream which bases on another OutputStream. It will always guarantee the last bytes written is not
 * written to the delegated OutputStream in order of writing.
 */
public class TailBufferOutputStream extends OutputStream
{
    private final OutputStream out;
    private final byte[] buffer;
    int count = 0;

    /**
     * Gets a byte array, which is a copy of the buffer of the tailing bytes.
     *
     * @return a byte array containing the tailing bytes.
     */
    public byte[] getBuffer()
    {
        // Copies the whole array, including slots past count that hold no written byte yet.
        return ArrayUtil.copy(buffer);
    }

    /**
     * Creates a TailBufferOutputStream which delegates to the given OutputStream and has a buffer of the given size.
     *
     * @param out the OutputStream the delegation bases. If desired, a buffered stream should be provided as the
     *            delegated stream.
     * @param bufferSize The size of the tailing buffer.
     */
    public TailBufferOutputStream(OutputStream out, int bufferSize)
    {
        this.out = out;
        this.buffer = new byte[bufferSize];
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        // Large writes bypass the slow path: buffered bytes go out first to keep order, then all
        // but the last buffer.length bytes. Example: size 4, count 2, len 10 writes 2 buffered
        // bytes, then 6 new ones, and keeps the last 4.
        if ( len >= buffer.length ) {
            out.write(buffer, 0, count);    // Flush current buffer
            count = buffer.length;
            System.arraycopy(b, off + len - buffer.length, buffer, 0, buffer.length);
            out.write(b, off, len - buffer.length);
        }
        else {  // Slow path if len < buffer.length
            for ( int i = 0; i != len; i++ ) {
                write(b[off + i]);
            }
        }
    }

    @Override
    public void write(int b) throws IOException
    {
        // Once full, each new byte pushes the oldest buffered byte out, so the buffer always holds
        // the latest bytes.
        if ( count == buffer.length ) {
            // The next byte is to be written to the delegated OutputStream
            byte holdByte = buffer[0];
            System.arraycopy(buffer, 1, buffer, 0, buffer.length - 1);
            buffer[buffer.length - 1] = (byte) b;
            out.write(holdByte);
        }
        else {
            // Continue filling the buffer
            buffer[count++] = (byte) b;
        }
    }
}
