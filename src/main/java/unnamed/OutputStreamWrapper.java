/*
 * Wraps an OutputStream, exposing a descriptor and a tear-down step.
 */
package unnamed;

import java.io.OutputStream;

public interface OutputStreamWrapper {
    StreamDescriptor getDescriptor();

    OutputStream getOutputStream(OutputStream outputStream);

    TearDown getTearDown();
}
