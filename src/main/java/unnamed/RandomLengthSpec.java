/*
 * Pairs a length with a SecureRandom, which is first passed through RandomSupport.resolve; both
 * are fixed after construction.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomLengthSpec {
    private int length;
    private SecureRandom random;

    public int getLength() {
        return this.length;
    }

    public SecureRandom getRandom() {
        return this.random;
    }

    public RandomLengthSpec(SecureRandom secureRandom, int length) {
        this.random = RandomSupport.resolve(secureRandom);
        this.length = length;
    }
}
