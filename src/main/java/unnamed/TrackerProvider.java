package unnamed;

/**
 * Base of the providers that hold one shared tracker for the process (EventTrackerProvider); the
 * shared part is in each provider's companion.
 */
public abstract class TrackerProvider {
}
