package unnamed;

/**
 * The Google-services flavour's edge treatments handler, registered at start by MobileServiceCoreInitProvider;
 * nothing in the app calls into it.
 */
public class EdgeTreatmentsHandler {
}
