/*
 * Resource that opens input and output streams, supports flushing, and yields a typed result.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamHandle<T> {
    InputStream openInputStream() throws IOException;

    T getResult();

    void flush() throws IOException;

    OutputStream openOutputStream() throws IOException;
}
