/*
 * Supplies no custom HTTP headers: every call returns a fresh, mutable, empty map, whatever the
 * method.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements NativeAnimatedModule11 {
    @Override
    public Map<String, String> setCustomHttpHeaders(String method) {
        return new HashMap<>();
    }
}
