/*
 * Extends java.security.Key with an accessor for an integer key size.
 */
package unnamed;

import java.security.Key;

public interface SubtitleStickerKey extends Key {
    int getKeySize();
}
