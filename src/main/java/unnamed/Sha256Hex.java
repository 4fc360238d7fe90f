/*
 * Hashes a string with SHA-256 and returns the 32-byte digest as 64 lowercase hex characters; the
 * one-argument form encodes the text as UTF-8, and algorithm or encoding failures surface as
 * unchecked RuntimeExceptions.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Hex {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    Sha256Hex() {}

    public static String digest(String bytes) {
        return digest(bytes, "UTF-8");
    }

    static String digest(String input, String encoding) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(input.getBytes(encoding));
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] sb = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // Masking with 0xF0 before shifting drops the sign extension, so byte -1 (0xFF) gives
            // index 15, 'f', rather than a negative index.
            sb[i * 2] = HEX_DIGITS[(b & 0xF0) >>> 4];
            sb[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
        }
        return new String(sb);
    }

}
