/*
 * Declares a BigInteger value generator, initialized either from a modulus, value and seed, or
 * from a random source.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public interface ValueCalculator {
    void init(BigInteger modulus, BigInteger value, byte[] seed);

    BigInteger nextValue();

    void init(BigInteger modulus, SecureRandom random);

    boolean isDeterministic();
}
