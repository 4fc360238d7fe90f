package unnamed;

import java.security.SecureRandom;

/**
 * A secure random with a strength of 448.
 */
public class Random448
        extends BaseSecureRandom {
    /**
     * Construct a secure random.
     *
     * @param baseRandom the initial random source.
     */
    public Random448(SecureRandom baseRandom) {
        // 448 is the strength this class is named for.
        super(baseRandom, 448);
    }
}
