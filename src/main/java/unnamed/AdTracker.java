/*
 * Exposes a single tracking URL string for each implementation.
 */
package unnamed;

public interface AdTracker {
    String getTrackingUrl();
}
