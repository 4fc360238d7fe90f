/*
 * Produces group parameters from a pair of safe primes and a generator chosen for them; init must
 * set the size, certainty and random source before generate is called.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generates parameters from a pair of safe primes and a selected generator.
 */
public class PrimeParamsGenerator  {
    private int bitLength;

    private int certainty;

    private SecureRandom random;

    private static final BigInteger TWO = BigInteger.valueOf(2);

    public void init(int primeSize, int certainty, SecureRandom random)  {
        this.bitLength = primeSize;
        this.certainty = certainty;
        this.random = random;
    }
    public PrimeGroupParams generate()
    {
        BigInteger[] safePrimes = SafePrimeHelper.generateSafePrimes(bitLength, certainty, random);

        BigInteger p = safePrimes[0], q = safePrimes[1];
        BigInteger g = SafePrimeHelper.selectGenerator(p, q, random);

        // Arguments are passed in the order p, g, q, then the constant two, then null.
        return new PrimeGroupParams(p, g, q, TWO, null);
    }
}
