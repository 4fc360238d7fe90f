/*
 * Key subtype that also exposes its key material as a getCollapsedTypeface value.
 */
package unnamed;

import java.security.Key;

public interface toCanonicalHost extends Key {

    getCollapsedTypeface getKeyMaterial();

}
