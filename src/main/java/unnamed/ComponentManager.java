package unnamed;

import android.app.Application;

/**
 * Holds the application for the components started with it; initialize keeps the first
 * application handed in and whether the components are enabled.
 */
public final class ComponentManager {
    private static final ComponentManager INSTANCE = new ComponentManager();

    private Application application;
    private boolean enabled;

    private ComponentManager() {
    }

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Application application, boolean enabled) {
        if (this.application == null) {
            this.application = application;
        }
        this.enabled = enabled;
    }

    public synchronized Application getApplication() {
        return application;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }
}
