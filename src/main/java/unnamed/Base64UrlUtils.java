package unnamed;

import java.util.regex.Pattern;

/** Checks for base64url text (3-D Secure SDK). */
public final class Base64UrlUtils {
    private static final Pattern BASE64_URL = Pattern.compile("[A-Za-z0-9_\\-.=]*");

    private Base64UrlUtils() {
    }

    /** Whether s holds only base64url symbols (and the dots of a JWE compact serialization). */
    public static boolean isBase64Url(String s) {
        return s != null && BASE64_URL.matcher(s).matches();
    }
}
