package unnamed;

/**
 * Holds the text callback that MobileServiceCoreInitProvider registers for this flavour of the app
 * (Google services) before the application starts; a later registration replaces it.
 */
public final class TextCallbackRegistry {
    private static volatile SeekTextCallback registered;

    private TextCallbackRegistry() {
    }

    public static void register(SeekTextCallback handler) {
        registered = handler;
    }
}
