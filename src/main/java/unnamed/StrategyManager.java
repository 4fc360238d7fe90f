/*
 * Provides a lazily created shared instance. In the code shown, both lookup methods return null
 * and neither update method does anything.
 */
package unnamed;

import org.json.JSONObject;

public class StrategyManager {
    private static final String TAG = "BXStrategyManagement";
    private static StrategyManager instance;

    private StrategyManager() {}

    public static StrategyManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (StrategyManager.class) {
                if (instance == null) {
                    instance = new StrategyManager();
                }
            }
        }
        return instance;
    }

    public Strategy getStrategy() {
        return null;
    }

    public Strategy getStrategy(final int maxAge) {
        synchronized (this) {
        }
        return null;
    }

    private Strategy loadStrategy(final int maxAge) {
        return null;
    }

    public void updateStrategy(final int payloadVer) {
    }

    public void updateStrategy(final String infoHost, final JSONObject ipData) {
    }
}
