/*
 * Receives a log message together with a related Throwable.
 */
package unnamed;

public interface LogCallback {
    void log(String message, Throwable th);
}
