/*
 * Abstract handler fixed at construction by a chunk type string and a forbidden-bytes int;
 * subclasses process a value with its bytes.
 */
package unnamed;

import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public abstract class getPrimaryActionColor {
    public final String getAuthRequestContext;
    public final int setCustomHttpHeaders;

    public getPrimaryActionColor(String chunkType, int forbiddenBytes) {
        this.getAuthRequestContext = chunkType;
        this.setCustomHttpHeaders = forbiddenBytes;
    }

    public abstract void getAuthRequestContext(String value, byte[] bytes) throws ImageReadException, IOException;
}
