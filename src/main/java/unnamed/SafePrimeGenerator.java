package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generation of safe primes and of generators for the groups they define.
 */
class SafePrimeGenerator {

    private static final BigInteger ONE = BigInteger.valueOf(1);
    private static final BigInteger TWO = BigInteger.valueOf(2);

    /**
     * Picks a random value in [2, p - 2], squares it modulo <code>p</code> and
     * returns the result, retrying while it equals one.
     *
     * @param p      The safe prime <code>p</code>.
     * @param q      The prime <code>q</code> with <code>p = 2q + 1</code>; not used.
     * @param random Source of randomness.
     * @return g The generator.
     */
    static BigInteger generateGenerator(BigInteger p, BigInteger q, SecureRandom random) {
        BigInteger g;
        final BigInteger pMinusTwo = p.subtract(TWO);

        do {
            final BigInteger random1 = RandomNumbers.randomRange(TWO, pMinusTwo, random);
            // Squaring makes g a quadratic residue, so once it is not 1 it lies in the subgroup of
            // prime order q.
            g = random1.modPow(TWO, p);
        } while (g.equals(ONE));

        return g;
    }

    /**
     * Generates a safe prime <i>p = 2q + 1</i> where <i>q</i> is also prime.
     *
     * @param bitsP        The bit-size of the prime number p to be generated.
     * @param certainty    The probable prime certainty for p; q is tested with
     *                     <code>certainty - 2</code> when certainty exceeds 2.
     * @param randomSource A SecureRandom source of randomness for generating the safe prime.
     * @return An array of two <code>BigInteger</code> where the first element
     * is the safe prime p and the second element is q = (p - 1) / 2.
     */
    static BigInteger[] generateSafePrime(int bitsP, int certainty, SecureRandom randomSource) {
        BigInteger[] prime;
        BigInteger q, p;

        // Because && binds before ||, q is tested only when certainty exceeds 2. The weight bound
        // is bitsP / 4, for example 256 for 1024 bits.
        do {
            q = RandomNumbers.randomBitsTop(bitsP - 1, 2, randomSource);
            // The shift adds one bit to q, so p is one bit longer. For example, q = 11 gives p =
            // 23.
            p = q.shiftLeft(1).add(ONE);
            // candidates whose weight falls below a quarter of bitsP are rejected as well
        } while (!p.isProbablePrime(certainty)
                || certainty > 2 && !q.isProbablePrime(certainty - 2)
                || BigIntegerMetrics.weight(p) < bitsP >>> 2);

        prime = new BigInteger[]{p, q};

        return prime;
    }
}
