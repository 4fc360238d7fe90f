/*
 * Pairs domain parameters with a random source, taking the strength from the size of the modulus.
 */
package unnamed;

import java.security.SecureRandom;

public class KeyGenParameters extends TwoLine
{
    private DomainParameters key;

    public DomainParameters getKey()
    {
        return key;
    }

    static int strengthOf(DomainParameters key)
    {
        // The bit length of the modulus, for example 2048 for a 2048-bit modulus; a null key
        // throws NullPointerException before the super call runs.
        return key.getModulus().bitLength();
    }

    public KeyGenParameters(
            SecureRandom random,
            DomainParameters key)
    {
        super(random, strengthOf(key));

        this.key = key;
    }
}
