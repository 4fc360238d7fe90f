/*
 * Static helpers that read a whole stream into a String and close a stream while discarding
 * errors.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class StreamUtils {

    private static final int BUFFER_SIZE = 1024;

    private StreamUtils() {
        throw new IllegalStateException("This type is not intended to be instantiated");
    }

    public static String readToString(InputStream is) throws IOException {
        // Decodes with the platform default charset and leaves the stream open for the caller to
        // close.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        char[] buffer = new char[BUFFER_SIZE];
        StringBuilder sb = new StringBuilder();

        int read;
        while ((read = br.read(buffer)) != -1) {
            // Appends only the chars filled by this read, not the whole buffer.
            sb.append(buffer, 0, read);
        }

        return sb.toString();
    }

    public static void closeQuietly(InputStream is) {
        if(is != null)
            try {
                is.close();
            } catch (IOException e) {
            }
    }
}
