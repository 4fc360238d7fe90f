package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream in HTTP chunked transfer encoding.
 */
public class ChunkedInputStream extends InputStream {
    int bytesRemaining = 0;

    private InputStream in;

    public ChunkedInputStream(InputStream in) {
        this.in = in;
    }

    @Override
    public int read() throws IOException {
        if(bytesRemaining == Integer.MIN_VALUE) {
            // -1 has already been sent -- don't try to read again
            return -1;
        } else if(bytesRemaining == 0) {
            String str = "";

            // Skips blank lines, such as the line break that ends the previous chunk's data.
            while(str != null && str.length() == 0) {
                str = readLine();
            }
            if(str == null) {
                return -1;
            }
            // The size line must hold only hex digits; "1a" means 26 bytes.
            bytesRemaining = Integer.parseInt(str.trim(), 16);

            if(bytesRemaining == 0) {
                // Last chunk
                readLine();
                bytesRemaining = Integer.MIN_VALUE;  // marker that we are at the end;
                return -1;
            }
        }
        int aByte = in.read();
        bytesRemaining--;
        return aByte;
    }

    /**
     * Reads one line, used for the chunk size lines.
     */
    private String readLine() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();

        while(true) {
            int aByte = in.read();
            if(aByte == -1) {
                if(b.size() == 0) {
                    return null; // no line found
                }
                break;
            }
            b.write(aByte & 0xFF);
            if(aByte == '\n') {
                break;
            }
        }
        // Trimming removes the CR and LF. The method returns null only when the stream ends before
        // any byte.
        return b.toString().trim();
    }

}
