package unnamed;

/**
 * Holds the current screen handler that MobileServiceCoreInitProvider registers for this flavour of the app
 * (Google services) before the application starts; a later registration replaces it.
 */
public final class EnterIfRegistry {
    private static volatile CurrentScreenHandler registered;

    private EnterIfRegistry() {
    }

    public static void register(CurrentScreenHandler handler) {
        registered = handler;
    }
}
