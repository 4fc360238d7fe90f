/*
 * Turns raw device values into the forms that get sent: a lowercase hex SHA-256 digest, a
 * null-or-empty test, and a coordinate fixed at four decimals.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/** Value forms of the SDK's device data: identifiers are sent hashed, coordinates rounded. */
final class AttributeValueUtils {
    private AttributeValueUtils() {
    }

    /** SHA-256 of the value, hex. */
    static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // "%02x" keeps the leading zero, so 0x0a gives "0a" and the 32-byte digest always
                // yields 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A null value fails inside the try and surfaces here as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    static String formatCoordinate(double coordinate) {
        // Locale.US keeps a dot as the separator, so 52.520008 gives "52.5200".
        return String.format(Locale.US, "%.4f", coordinate);
    }
}
