package unnamed;

/**
 * A list item that reports its own impression once, against the pending ids of the list's
 * ImpressionTracker.
 */
public interface ImpressionTrackable {
    void trackImpression();

    void setImpressionTracker(ImpressionTracker impressionTracker);
}
