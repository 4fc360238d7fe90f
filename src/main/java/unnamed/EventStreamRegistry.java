package unnamed;

/**
 * Holds the event stream handler that MobileServiceCoreInitProvider registers for this flavour of the app
 * (Google services) before the application starts; a later registration replaces it.
 */
public final class EventStreamRegistry {
    private static volatile ExtensionOptionHandler registered;

    private EventStreamRegistry() {
    }

    public static void register(ExtensionOptionHandler handler) {
        registered = handler;
    }
}
