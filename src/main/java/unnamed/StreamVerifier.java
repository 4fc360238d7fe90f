/*
 * Declares a byte-array match test, an output stream source and an identifier getter.
 */
package unnamed;

import java.io.OutputStream;

public interface StreamVerifier {
    boolean matches(byte[] data);
    OutputStream openOutputStream();
    ObjectIdentifier getListener();

}
