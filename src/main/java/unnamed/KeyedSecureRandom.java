package unnamed;

import java.security.SecureRandom;

/**
 * Random source paired with a key; falls back to a default SecureRandom when none is given.
 */

public class KeyedSecureRandom extends TwoLine {

    private final KeyMaterial key;

    public KeyMaterial getKey() {
        return key;
    }

    public KeyedSecureRandom(SecureRandom random, KeyMaterial key) {
        // A null random is replaced by CustomTabsSession.getPercentDownloaded(). The key is stored
        // as given.
        super(random != null ? random : CustomTabsSession.getPercentDownloaded(), 256);
        this.key = key;
    }
}
