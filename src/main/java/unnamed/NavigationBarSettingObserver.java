/*
 * Process-wide singleton that watches the system setting "navigationbar_is_min" and reports to
 * listeners whether the navigation bar is classic or gesture-based. register must be given an
 * Application before changes are reported, because onChange reads the setting through that
 * application's content resolver. Listeners are added and removed separately, and each reported
 * change notifies all of them on the main-looper handler.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.gyf.immersionbar.NavigationBarType;

import java.util.ArrayList;

final class NavigationBarSettingObserver extends ContentObserver {

    /**
     * Set only once the setting URI resolves, and it stops a second registration.
     */
    private java.lang.Boolean registered = false;
    private ArrayList<NavigationBarChangeListener> observers;
    private Application app;

    private NavigationBarSettingObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    static class Holder {
        /**
         * The nested holder class creates the instance on the first getInstance call, and class
         * loading makes that creation thread-safe.
         */
        private static final NavigationBarSettingObserver INSTANCE = new NavigationBarSettingObserver();

        private Holder() {
        }
    }

    static NavigationBarSettingObserver getInstance() {
        return Holder.INSTANCE;
    }

    void register(Application app) {
        // The application is stored even when registration is skipped, so a later call with null
        // clears it and silences onChange.
        this.app = app;
        if (this.app != null && this.app.getContentResolver() != null && !registered) {
            Uri uri = Settings.System.getUriFor("navigationbar_is_min");
            if (uri != null) {
                // Passing true also reports changes to URIs below the setting.
                this.app.getContentResolver().registerContentObserver(uri, true, this);
                registered = true;
            }
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (app == null || app.getContentResolver() == null || observers == null || observers.isEmpty()) {
            return;
        }

        // Defaults to 0, meaning classic, when the setting is absent.
        int isMinNavigationBar = Settings.System.getInt(
                app.getContentResolver(),
                "navigationbar_is_min",
                0
        );
        NavigationBarType navigationBarType = NavigationBarType.CLASSIC;
        if (isMinNavigationBar == 1) {
            navigationBarType = NavigationBarType.GESTURES;
        }

        for (NavigationBarChangeListener observer : observers) {
            // A value of 1 gives gestures and bottom=false, 0 gives classic and bottom=true, and
            // any other value, such as 2, gives classic with bottom=false.
            boolean isNavigationAtBottom = isMinNavigationBar == 0;
            observer.onNavigationBarChanged(isNavigationAtBottom, navigationBarType);
        }
    }

    void addObserver(NavigationBarChangeListener observer) {
        if (observer == null) {
            return;
        }
        if (observers == null) {
            observers = new ArrayList<>();
        }
        // Duplicates are ignored, so each listener is notified once per change.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    void removeObserver(NavigationBarChangeListener observer) {
        if (observer != null && observers != null) {
            observers.remove(observer);
        }
    }
}
