package unnamed;

import java.util.Map;

/**
 * Header-map lookups for ApiManager's session cookie and checksum: header names compare with or
 * without case.
 */
public class GriverTitleBarCreatedEvent {

    /** True when the map holds the name with a non-null value. */
    public static boolean getJSHierarchy(Map<String, String> headers, String name, boolean ignoreCase) {
        return setCustomHttpHeaders(headers, name, ignoreCase) != null;
    }

    /** The value stored under the name, or null. */
    public static String setCustomHttpHeaders(Map<String, String> headers, String name, boolean ignoreCase) {
        if (headers == null || name == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (ignoreCase ? name.equalsIgnoreCase(entry.getKey()) : name.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
