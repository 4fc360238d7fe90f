/*
 * Supplies a byte array on demand; reading may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface BytesProvider {
    byte[] readBytes() throws IOException;
}
