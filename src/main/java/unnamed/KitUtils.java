/*
 * Builds a TwoLine from the given SecureRandom with a fixed second argument of 255.
 */
package unnamed;

import java.security.SecureRandom;

public class KitUtils extends TwoLine {
    public KitUtils(SecureRandom secureRandom) {
        super(secureRandom, 255);
    }
}
