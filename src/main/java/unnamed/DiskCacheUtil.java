package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Cache keys for DiskCache file names.
 */
public final class DiskCacheUtil {
    private DiskCacheUtil() {
    }

    /**
     * The MD5 of the url in lower-case hex, or the url's hash code when MD5 is unavailable.
     */
    public static String hashKeyForDisk(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }
}
