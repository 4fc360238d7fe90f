package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

/** Base64 (or base64url) text of the ACS's HTML (3-D Secure SDK). */
public final class Base64Utils {
    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/_\\-]*={0,2}");

    private Base64Utils() {
    }

    public static boolean isBase64(String s) {
        return s != null && BASE64.matcher(s).matches();
    }

    /** Decodes s (either alphabet) to UTF-8 text; throws IllegalArgumentException if it is not base64. */
    public static String decode(String s) {
        String standard = s.replace('-', '+').replace('_', '/');
        return new String(Base64.getDecoder().decode(standard), StandardCharsets.UTF_8);
    }
}
