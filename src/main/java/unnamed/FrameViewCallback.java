package unnamed;

/**
 * Whether a Smart Lock resolution dialog has been launched (SmartLockAuth sets it when the saved
 * credential picker opens).
 */
public final class FrameViewCallback {
    public static final ResolutionState resolutionState = new ResolutionState();

    private FrameViewCallback() {
    }

    public static final class ResolutionState {
        private volatile boolean resolving;

        public void setResolving(boolean resolving) {
            this.resolving = resolving;
        }
    }
}
