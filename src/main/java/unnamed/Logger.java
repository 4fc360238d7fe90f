/*
 * Declares a logging sink that takes a java.util.logging level and optionally a throwable.
 */
package unnamed;

import java.util.logging.Level;

public interface Logger {

    void log(Level level, String message);

    void log(Level level, String message, Throwable t);
}
