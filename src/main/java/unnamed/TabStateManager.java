package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the selected tab of a screen per key, app-wide. Sr2ReviewActivity asks whether a
 * restaurant tab is remembered before sending its review back event.
 */
public final class TabStateManager {
    private static final String RESTAURANT_KEY = "restaurant";
    private static final TabStateManager INSTANCE = new TabStateManager();

    private final Map<String, Integer> selectedTabs = new HashMap<>();

    public static TabStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasRestaurantTab() {
        return selectedTabs.containsKey(RESTAURANT_KEY);
    }
}
