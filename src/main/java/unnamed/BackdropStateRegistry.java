package unnamed;

/**
 * Holds the ads manager (GoogleAdsManager in this flavour) that MobileServiceCoreInitProvider registers for this flavour of the app
 * (Google services) before the application starts; a later registration replaces it.
 */
public final class BackdropStateRegistry {
    private static volatile AdsManager registered;

    private BackdropStateRegistry() {
    }

    public static void register(AdsManager handler) {
        registered = handler;
        AdsManager.initialize(handler);
    }
}
