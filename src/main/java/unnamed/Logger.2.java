/*
 * Declares a logging contract with debug, info, warn, error, verbose and log methods, overloaded
 * to take an optional int level, an optional tag list, an optional Throwable and trailing varargs.
 */
package unnamed;

import java.util.List;

public interface Logger {
    void debug(String message, Object... args);

    void info(int level, String message, Object... args);

    void info(int level, List<String> tags, String message, Object... args);

    void info(String message, Object... args);

    void info(List<String> tags, String message, Object... args);

    void warn(int level, String message, Object... args);

    /**
     * When the fourth argument is a Throwable, Java overload resolution picks this overload over
     * the one below, because Throwable is more specific than Object.
     */
    void warn(int level, List<String> tags, String message, Throwable throwable, Object... args);

    void warn(int level, List<String> tags, String message, Object... args);

    void warn(String message, Object... args);

    void warn(List<String> tags, String message, Object... args);

    void error(int level, String message, Object... args);

    void error(int level, List<String> tags, String message, Object... args);

    void error(List<String> tags, String message, Throwable throwable, Object... args);

    void error(List<String> tags, String message, Object... args);

    void verbose(int level, String message, Object... args);

    void verbose(int level, List<String> tags, String message, Object... args);

    /**
     * A call such as verbose(msg, ex) with a Throwable second argument resolves here rather than
     * to the Object varargs overload.
     */
    void verbose(String message, Throwable throwable, Object... args);

    void verbose(String message, Object... args);

    void verbose(List<String> tags, String message, Object... args);

    void log(int level, String message, Throwable throwable, Object... args);

    void log(int level, String message, Object... args);

    void log(int level, List<String> tags, String message, Object... args);

    /**
     * A call with only a message binds here, since fixed-arity matches are chosen before varargs
     * overloads.
     */
    void log(String message);

    void log(String message, Throwable throwable, Object... args);

    void log(String message, Object... args);

    void log(List<String> tags, String message, Object... args);
}
