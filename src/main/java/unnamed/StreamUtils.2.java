/*
 * Reads a whole stream or file into a String using a given charset, decoding through an
 * InputStreamReader in chunks of 1024 chars.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class StreamUtils {
    public static String readString(InputStream inputStream, Charset charset) throws IOException {
        char[] buffer = new char[1024];
        StringBuilder sb = new StringBuilder();
        Reader reader = new InputStreamReader(inputStream, charset);
        while (true) {
            int read = reader.read(buffer, 0, 1024);
            // read returns -1 only at end of stream, which ends the loop with everything gathered
            // so far.
            if (read < 0) {
                return sb.toString();
            }
            sb.append(buffer, 0, read);
        }
    }

    /**
     * try-with-resources closes the file even if decoding throws; readString itself does not close
     * the stream it is given.
     */
    public static String readFile(File file, Charset charset) throws IOException {
        try (InputStream inputStream = new FileInputStream(file)) {
            return readString(inputStream, charset);
        }
    }

    private StreamUtils() {
    }
}
