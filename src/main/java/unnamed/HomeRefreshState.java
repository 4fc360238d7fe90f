package unnamed;

/**
 * Whether the home feed has to be reloaded: a login sets it (HomeActivity.refreshHome) and the
 * home screen clears it when it reloads.
 */
public final class HomeRefreshState {
    private static final HomeRefreshState INSTANCE = new HomeRefreshState();

    private volatile boolean refreshNeeded;

    private HomeRefreshState() {
    }

    public static HomeRefreshState getInstance() {
        return INSTANCE;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }
}
