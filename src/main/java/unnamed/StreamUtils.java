/*
 * Static helpers that copy, read fully, read with a size limit, bounds-check or discard
 * InputStream data, using 4096-byte buffers unless a size is given. Every loop reads until read
 * returns a negative count. readAll and readLimited collect data through pipe and pipeWithLimit
 * into a byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.util.io.StreamOverflowException;

/**
 * Utility library for InputStream type classes.
 * <p>
 * This class contains various utilities to make common work with a
 * InputStream easier.
 * </p>
 */
public final class StreamUtils {
    private static int BUFFER_SIZE = 4096;

    public static void writeTo(ByteArrayOutputStream buffer, OutputStream output) throws IOException {
        buffer.writeTo(output);
    }

    public static void checkBounds(byte[] buf, int off, int len) {
        if (buf != null) {
            int pos = buf.length - off;
            // The OR is negative if any operand is; for example, length 10, off 4, len 8 gives pos
            // 6 and pos - len -2, so it throws.
            if ((off | len | pos | (pos - len)) < 0) {
                throw new IndexOutOfBoundsException();
            }
            return;
        }
        // throw null raises a NullPointerException, so a null array fails rather than passing.
        throw null;
    }

    public static int readFully(InputStream in, byte[] buf, int off, int len) throws IOException {
        int totalRead;
        int read;
        totalRead = 0;
        // One read may return fewer bytes than asked for, so it loops; the result is below len
        // only if the stream ended first.
        while (totalRead < len) {
            read = in.read(buf, off + totalRead, len - totalRead);
            if (read < 0)
                break;
            totalRead += read;
        }
        return totalRead;
    }

    public static int readFully(InputStream in, byte[] buf) throws IOException {
        return readFully(in, buf, 0, buf.length);
    }

    public static byte[] readLimited(InputStream in, int limit) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        pipeWithLimit(in, (long) limit, output);
        return output.toByteArray();
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        pipe(in, output);
        return output.toByteArray();
    }

    public static long pipeWithLimit(InputStream in, long limit, OutputStream out) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        long totalRead = 0;
        for (; ; ) {
            int numRead = in.read(buf, 0, buf.length);
            if (numRead < 0) {
                break;
            }
            // Checks against the remaining allowance before writing, so no part of an oversized
            // chunk is written. With limit 5000, the first 4096 bytes pass and a second 4096-byte
            // chunk exceeds the remaining 904 and throws.
            if ((long) numRead > (limit - totalRead)) {
                throw new StreamOverflowException("Data Overflow");
            }
            totalRead += numRead;
            out.write(buf, 0, numRead);
        }
        return totalRead;
    }

    public static void pipe(InputStream input, OutputStream output, int bufferSize) throws IOException {
        byte[] buf = new byte[bufferSize];
        for (; ; ) {
            int numRead = input.read(buf, 0, buf.length);
            if (numRead < 0) {
                break;
            }
            output.write(buf, 0, numRead);
        }
    }

    public static void pipe(InputStream input, OutputStream output) throws IOException {
        pipe(input, output, BUFFER_SIZE);
    }

    public static void drain(InputStream input) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        // Reads and discards data until the end of the stream.
        while (input.read(buf, 0, buf.length) >= 0) {
            // do nothing
        }
    }
}
