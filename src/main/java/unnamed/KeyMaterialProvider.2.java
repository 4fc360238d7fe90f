/*
 * Pairs a KeyMaterial with a SecureRandomSource built from the given SecureRandom and the value
 * 320.
 */
package unnamed;

import java.security.SecureRandom;

public class KeyMaterialProvider extends SecureRandomSource {

    private final KeyMaterial keyMaterial;

    public KeyMaterial getKeyMaterial() {
        return keyMaterial;
    }

    public KeyMaterialProvider(SecureRandom secureRandom, KeyMaterial keyMaterial) {
        super(secureRandom, 320);
        this.keyMaterial = keyMaterial;
    }
}
