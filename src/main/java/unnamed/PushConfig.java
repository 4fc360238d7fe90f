package unnamed;

/**
 * Extra configuration of a push registration, given to PushManager.initialize and kept there.
 */
public class PushConfig {
}
