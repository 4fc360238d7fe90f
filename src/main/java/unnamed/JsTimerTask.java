/*
 * Extends java.security.Key with one accessor that returns a byte array.
 */
package unnamed;

import java.security.Key;

public interface JsTimerTask extends Key {
    byte[] getPercentDownloaded();
}
