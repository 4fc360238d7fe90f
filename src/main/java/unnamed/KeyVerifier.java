/*
 * Gives cipher parameters and an output stream, and verifies supplied bytes.
 */
package unnamed;

import java.io.OutputStream;

public interface KeyVerifier
{
    CipherParams getParams();

    OutputStream getOutputStream();

    boolean verify(byte[] repInfo);
}
