/*
 * A single task that is given a timeout in milliseconds and may throw any exception.
 */
package unnamed;

public interface TimedCallback {
    void run(long timeoutMillis) throws Exception;
}
