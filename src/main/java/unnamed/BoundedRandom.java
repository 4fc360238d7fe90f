/*
 * Draws a uniformly distributed int in [0, bound) from a SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

public class BoundedRandom {
    static int nextInt(SecureRandom secureRandom, final int bound) {
        // Powers of two take the top bits of a 31-bit draw: for bound 8, 8 * r >> 31 keeps r's top
        // three bits, giving 0..7.
        if ((-bound & bound) == bound) {
            return (int) ((((long) bound) * (secureRandom.nextInt() >>> 1)) >> 31);
        }
        // Rejection sampling avoids modulo bias.
        int value;
        int bits;
        do {
            bits = secureRandom.nextInt() >>> 1;
            value = bits % bound;
        } while (bits - value + (bound - 1) < 0);
        return value;
    }
}
