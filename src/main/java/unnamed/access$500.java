package unnamed;

/**
 * Type of ProfileFragment.MediaSessionCompat$QueueItem. It exists nowhere else and the code calls
 * no member on it.
 */
public class access$500 {
}
