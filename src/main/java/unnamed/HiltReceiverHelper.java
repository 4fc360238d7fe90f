/*
 * Gets the component held by the application behind a context, for use by a broadcast receiver,
 * and checks that the application is a ComponentHolder before casting it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class HiltReceiverHelper {
    public static Object getComponent(Context context) {
        Application application = AppContexts.getApplication(context.getApplicationContext());
        HiltChecks.checkArgument(application instanceof ComponentHolder, "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s", application.getClass());
        return ((ComponentHolder)application).getComponent();
    }

    private HiltReceiverHelper() {
    }
}
