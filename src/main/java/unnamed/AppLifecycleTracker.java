package unnamed;

/**
 * Whether the app is in the background: AppLifecycleObserver sets it as the process goes to the
 * background and comes back, and the home screen clears it when it is created.
 */
public final class AppLifecycleTracker {
    private static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

    private volatile boolean inBackground;

    private AppLifecycleTracker() {
    }

    public static AppLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }
}
