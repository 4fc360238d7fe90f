/*
 * Pairs a SecureRandom with a KeyParameterSet, passing the random source and a fixed 256 to the
 * TwoLine superclass.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomKeyParams extends TwoLine {
    private KeyParameterSet keyParams;

    public KeyParameterSet getKeyParams() {
        return this.keyParams;
    }

    public RandomKeyParams(SecureRandom secureRandom, KeyParameterSet keyParams) {
        super(secureRandom, 256);
        this.keyParams = keyParams;
    }
}
