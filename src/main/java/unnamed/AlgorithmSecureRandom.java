/*
 * Passes a SecureRandom to SeededRandom with 0 as the second argument, and keeps the given
 * PrngAlgorithm for getAlgorithm to return.
 */
package unnamed;

import java.security.SecureRandom;

public class AlgorithmSecureRandom extends SeededRandom
{
    private final PrngAlgorithm algorithm;

    public PrngAlgorithm getAlgorithm()
    {
        return algorithm;
    }

    public AlgorithmSecureRandom(SecureRandom random, PrngAlgorithm algorithm)
    {
        super(random, 0);
        this.algorithm = algorithm;
    }
}
