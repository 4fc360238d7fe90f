/*
 * Supplies random bytes from one shared SecureRandom, and random strings made by encoding those
 * bytes with ByteEncoder.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomUtils {

    public static final SecureRandom SECURE_RANDOM;

    static {
        SECURE_RANDOM = new SecureRandom();
        // The clock value supplements the generator's own seeding rather than replacing it.
        SECURE_RANDOM.setSeed(System.currentTimeMillis());
    }

    /**
     * The count is the number of random bytes, not the length of the returned string.
     */
    public static String randomString(int count) {
        return ByteEncoder.encode(randomBytes(count));
    }

    public static byte[] randomBytes(int count) {
        byte[] result = new byte[count];
        SECURE_RANDOM.nextBytes(result);
        return result;
    }

    private RandomUtils() {
    }
}
