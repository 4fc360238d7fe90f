package unnamed;

/**
 * Holds one deferred action (set with setPendingAction) until a screen runs it with
 * runPendingAction; it runs once and is cleared before it runs.
 */
public final class PendingActionManager {

    private static final PendingActionManager INSTANCE = new PendingActionManager();

    private Runnable pendingAction;

    public static PendingActionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setPendingAction(Runnable action) {
        pendingAction = action;
    }

    public void runPendingAction() {
        Runnable action;
        synchronized (this) {
            action = pendingAction;
            pendingAction = null;
        }
        if (action != null) {
            action.run();
        }
    }
}
