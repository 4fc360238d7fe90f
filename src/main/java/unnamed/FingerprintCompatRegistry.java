package unnamed;

/**
 * Holds the fingerprint handler that MobileServiceCoreInitProvider registers for this flavour of the app
 * (Google services) before the application starts; a later registration replaces it.
 */
public final class FingerprintCompatRegistry {
    private static volatile FingerprintCompatHandler registered;

    private FingerprintCompatRegistry() {
    }

    public static void register(FingerprintCompatHandler handler) {
        registered = handler;
    }
}
