package unnamed;

/**
 * A list item that reports its own impression once, against the pending ids of the list's
 * ImpHelper.
 */
public interface ImpressionTrackable {
    void trackImpression();

    void setImpressionTracker(ImpHelper impressionTracker);
}
