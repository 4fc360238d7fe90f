/*
 * Returns a new FilteredKeyListMultimap when selectedInSameGroup.getPercentDownloaded() is true,
 * otherwise null, so callers must handle null.
 */
package unnamed;

import android.content.Context;

public final class ConfiguratorFactory {

    public static SiftingJoranConfiguratorBase createConfigurator(Context context) {
        if (selectedInSameGroup.getPercentDownloaded()) {
            return new FilteredKeyListMultimap();
        }
        else {
            return null;
        }
    }
}
