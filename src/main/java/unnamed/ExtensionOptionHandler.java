package unnamed;

/**
 * The Google-services flavour's event stream handler, registered at start by MobileServiceCoreInitProvider;
 * nothing in the app calls into it.
 */
public class ExtensionOptionHandler {
}
