/*
 * Pairs a SecureRandom with a seed that ParameterChecks.checkValue must accept before it is
 * stored; the superclass receives -1.
 */
package unnamed;

import java.security.SecureRandom;

public class SeededLine extends SecureRandomHolder {
    private final int seed;

    public int getSeed() {
        return seed;
    }
    public SeededLine(int seed, SecureRandom secureRandom) {
        super(secureRandom, -1);
        ParameterChecks.checkValue(seed);
        this.seed = seed;
    }

}
