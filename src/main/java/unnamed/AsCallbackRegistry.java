package unnamed;

/**
 * Holds the camera flash callback that MobileServiceCoreInitProvider registers for this flavour of the app
 * (Google services) before the application starts; a later registration replaces it.
 */
public final class AsCallbackRegistry {
    private static volatile CameraFlashCallbackHandler registered;

    private AsCallbackRegistry() {
    }

    public static void register(CameraFlashCallbackHandler handler) {
        registered = handler;
    }
}
