/*
 * Process-wide static string map shared by every caller. get returns null for keys that are
 * absent, and clear empties it for all callers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringStore {
    private static final Map<String, String> map = new HashMap<>();

    public static String get(String key) {
        return map.get(key);
    }

    public static void put(String key, String value) {
        map.put(key, value);
    }

    public static void clear() {
        map.clear();
    }

}
