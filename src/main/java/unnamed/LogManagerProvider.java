/*
 * Supplies a LogManager along with an enabled flag.
 */
package unnamed;

public interface LogManagerProvider {
    LogManager getLogManager();

    boolean isEnabled();
}
