package unnamed;

/**
 * Holds back presses for one activity (activityName) while active, e.g. while a keyboard flow of
 * that activity is in progress.
 */
public final class BackPressLock {
    private static final BackPressLock INSTANCE = new BackPressLock();

    private boolean active;
    private String activityName;

    public static BackPressLock getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public String getActivityName() {
        return activityName;
    }
}
