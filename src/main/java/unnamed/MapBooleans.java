/*
 * Returns the Boolean stored under a key, or the default when the map is null, the key is absent
 * or the value is not a Boolean.
 */
package unnamed;

import java.util.Map;

public class MapBooleans {

    public static boolean getBooleanOrDefault(Map m, Object key, boolean defaultValue) {
        Object oTemp = m == null ? null : m.get(key);
        if (oTemp != null && oTemp instanceof Boolean) {
            return ((Boolean) oTemp).booleanValue();
        } else {
            return defaultValue;
        }
    }

}
