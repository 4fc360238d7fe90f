/*
 * Passes the given SecureRandom and the fixed value 256 up to RandomBase and keeps the companion
 * for getCompanion.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomSource extends RandomBase {
    private RandomCompanion companion;

    public RandomCompanion getCompanion() {
        return companion;
    }

    public RandomSource(SecureRandom rng, RandomCompanion companion) {
        super(rng, 256);
        this.companion = companion;
    }
}
