package unnamed;

/**
 * Holds the edge treatments handler that MobileServiceCoreInitProvider registers for this flavour of the app
 * (Google services) before the application starts; a later registration replaces it.
 */
public final class GatheringDetailRegistry {
    private static volatile EdgeTreatmentsHandler registered;

    private GatheringDetailRegistry() {
    }

    public static void register(EdgeTreatmentsHandler handler) {
        registered = handler;
    }
}
