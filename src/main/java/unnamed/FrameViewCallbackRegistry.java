package unnamed;

/**
 * Holds the frame view callback that MobileServiceCoreInitProvider registers for this flavour of the app
 * (Google services) before the application starts; a later registration replaces it.
 */
public final class FrameViewCallbackRegistry {
    private static volatile FrameViewCallbackHandler registered;

    private FrameViewCallbackRegistry() {
    }

    public static void register(FrameViewCallbackHandler handler) {
        registered = handler;
    }
}
