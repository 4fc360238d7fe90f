/*
 * Abstract base whose subclasses supply the RetryHandler returned by getRetryIfNeeded.
 */
package unnamed;

public abstract class Installer {

    public abstract RetryHandler getRetryIfNeeded();
}
