/*
 * Single check telling callers whether a delay is currently allowed.
 */
package unnamed;

public interface MaxDelayPolicy {
    boolean isDelayAllowed();
}
