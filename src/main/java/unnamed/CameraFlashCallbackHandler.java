package unnamed;

/**
 * The Google-services flavour's camera flash callback, registered at start by MobileServiceCoreInitProvider;
 * nothing in the app calls into it.
 */
public class CameraFlashCallbackHandler {
}
