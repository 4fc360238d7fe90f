/*
 * Maps the two scheme keys to their DrmScheme values in a static table filled once when the class
 * loads; lookup returns null for any key not in that table.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DrmSchemeLookup {

    private static final Map<Object, DrmScheme> SCHEMES;
    static {
        SCHEMES = new HashMap<>();
        SCHEMES.put(SchemeKeys.PRIMARY, DrmScheme.PRIMARY);
        SCHEMES.put(SchemeKeys.SECONDARY, DrmScheme.SECONDARY);
    }

    public static DrmScheme lookup(SchemeKey key) {
        return SCHEMES.get(key);
    }

}
