package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Code to entry table of CreditCard417Error. It lives outside the enum because the enum's entries
 * register themselves while they are built, before the enum's own statics exist.
 */
public final class CreditCard417ErrorLookup {
    private static final Map<Integer, Object> codeMap = new HashMap<>();

    private CreditCard417ErrorLookup() {
    }

    public static Map<Integer, Object> getCodeMap() {
        return codeMap;
    }
}
