package unnamed;

/**
 * The Google-services flavour's current screen handler, registered at start by MobileServiceCoreInitProvider;
 * nothing in the app calls into it.
 */
public class CurrentScreenHandler {
}
