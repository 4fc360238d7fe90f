package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The jobs search screens' in-memory cache, emptied when the listing closes; a stored search
 * date has expired once DateValidator no longer accepts it (a day before today).
 */
public final class SearchCache {
    private static final Map<String, Object> CACHE = new HashMap<>();

    private SearchCache() {
    }

    public static synchronized void clear() {
        CACHE.clear();
    }

    public static boolean isExpired(String dateTime) {
        return DateValidator.isInvalid(dateTime);
    }
}
