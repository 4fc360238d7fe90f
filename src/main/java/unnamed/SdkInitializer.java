/*
 * Starts four singleton services in a fixed order on the first call with a non-null context; later
 * calls do nothing.
 */
package unnamed;

import android.content.Context;

public class SdkInitializer {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void initialize(Context context) {
        checkContext(context);
        // The flag is set before the services start, so it stays true even if one of them throws.
        if (isEnabled()) {
            return;
        }
        setEnabled(true);
        WindowFocusObserver.getInstance().initialize(context);
        StartupService.getInstance().initialize(context);
        AppUpdaterFactory.initialize(context);
        StartupManager.getInstance().initialize(context);
    }

    public String getVersion() {
        return "1.3.20-Example";
    }

    private void checkContext(Context context) {
        ArgumentChecks.checkNotNull(
                context, "Application Context cannot be null");
    }

}
