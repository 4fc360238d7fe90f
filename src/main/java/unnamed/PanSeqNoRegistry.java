package unnamed;

/**
 * Holds the instance id handler that MobileServiceCoreInitProvider registers for this flavour of the app
 * (Google services) before the application starts; a later registration replaces it.
 */
public final class PanSeqNoRegistry {
    private static volatile LocalInstanceIdHandler registered;

    private PanSeqNoRegistry() {
    }

    public static void register(LocalInstanceIdHandler handler) {
        registered = handler;
    }
}
