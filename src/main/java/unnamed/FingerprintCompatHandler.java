package unnamed;

/**
 * The Google-services flavour's fingerprint handler, registered at start by MobileServiceCoreInitProvider;
 * nothing in the app calls into it.
 */
public class FingerprintCompatHandler {
}
