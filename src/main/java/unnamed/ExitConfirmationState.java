package unnamed;

/**
 * Whether home leaves the app without asking (HomeActivity.confirmLeaveApp). Nothing in the tree
 * asks for that, so the question is always shown.
 */
public final class ExitConfirmationState {
    private static final ExitConfirmationState INSTANCE = new ExitConfirmationState();

    private boolean skip;

    private ExitConfirmationState() {
    }

    public static ExitConfirmationState getInstance() {
        return INSTANCE;
    }

    public boolean shouldSkip() {
        return skip;
    }
}
