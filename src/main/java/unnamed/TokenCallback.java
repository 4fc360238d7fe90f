package unnamed;

/**
 * Told each new push token of the device; returns whether it took the token.
 */
public interface TokenCallback {
    boolean onTokenReceived(String token);
}
