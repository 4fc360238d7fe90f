/*
 * Key subtype that also exposes KeyParameters through getNativeAd.
 */
package unnamed;

import java.security.Key;

public interface ParameterizedKey extends Key {
    KeyParameters getNativeAd();
}
