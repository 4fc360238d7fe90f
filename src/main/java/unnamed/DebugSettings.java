package unnamed;

/**
 * Debug switches of the app; the application turns them off at start.
 */
public final class DebugSettings {
    public static boolean enabled;

    private DebugSettings() {
    }
}
