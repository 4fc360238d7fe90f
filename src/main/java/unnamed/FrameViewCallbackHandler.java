package unnamed;

/**
 * The Google-services flavour's frame view callback, registered at start by MobileServiceCoreInitProvider;
 * nothing in the app calls into it.
 */
public class FrameViewCallbackHandler {
}
