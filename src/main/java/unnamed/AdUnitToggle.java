package unnamed;

/**
 * Which of a region's two full-screen ad units comes next: off until the first ad is asked for,
 * then on, so the first request gets the second unit of the pair and later ones the first.
 */
public final class AdUnitToggle {
    private static final AdUnitToggle INSTANCE = new AdUnitToggle();

    private boolean enabled;

    private AdUnitToggle() {
    }

    public static AdUnitToggle getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
