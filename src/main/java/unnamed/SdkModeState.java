package unnamed;

/**
 * Whether the app runs as an SDK inside a partner's flow (opened by a partner app); home switches
 * it off whenever it comes to the front, as it does NorviTixSuperActivity.isEnableSDKMode.
 */
public final class SdkModeState {
    public static final SdkModeState INSTANCE = new SdkModeState();

    private volatile boolean enabled;

    private SdkModeState() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
