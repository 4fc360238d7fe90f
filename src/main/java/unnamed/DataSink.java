/*
 * Declares a sink offering an output stream, its bytes and identifier.
 */
package unnamed;

import java.io.OutputStream;

public interface DataSink {
    OutputStream getOutputStream();
    byte[] getBytes();
    accessgetTagsp getIdentifier();
}
