package unnamed;

/**
 * A minimal logging utility with null-safe, string-formatted log methods for different
 * severity levels (info, debug, verbose, error, warn). The logger delegates actual logging
 * to an implementation of the {@link Delegate} interface, which can be set by the user.
 * <p>
 * If no delegate is set, logging calls are ignored. This allows for flexible logging behavior,
 * including the ability to redirect logs to custom output or disable them entirely.
 * <p>
 * Example usage:
 *
 * <pre>
 * Logger.setDelegate(new Logger.Delegate() {
 *   public void info(String msg) { System.out.println(msg); }
 *   public void debug(String msg) { System.out.println("DEBUG: " + msg); }
 *   public void verbose(String msg) { System.out.println("VERBOSE: " + msg); }
 *   public void error(String msg, Throwable t) { System.err.println(msg); }
 *   public void warn(String msg) { System.out.println("WARN: " + msg); }
 * });
 *
 * Logger.info("Info message: %s", "example");
 * Logger.debug("Debug message: %d", 123);
 * Logger.error(new Exception("Oops"), "An error occurred");
 * </pre>
 */
public class Logger {

    private static Logger.Delegate delegate;

    /**
     * Like the other level methods, does nothing when no delegate is set, and formats only after
     * that check.
     */
    public static void info(String message, Object... args) {
        // Read the field once so a concurrent setDelegate(null) between the check and the call
        // cannot cause a NullPointerException.
        Logger.Delegate localDelegate = delegate;
        if (localDelegate != null) {
            localDelegate.info(format(message, args));
        }
    }

    public static void debug(String message, Object... args) {
        Logger.Delegate localDelegate = delegate;
        if (localDelegate != null) {
            localDelegate.debug(format(message, args));
        }
    }

    /**
     * Lets callers skip building expensive arguments when no delegate would receive them.
     */
    public static boolean isEnabled() {
        return (delegate != null);
    }

    /**
     * Passing null turns all logging off.
     */
    public static void setDelegate(Logger.Delegate delegateObject) {
        delegate = delegateObject;
    }

    public static void verbose(String message, Object... args) {
        Logger.Delegate localDelegate = delegate;
        if (localDelegate != null) {
            localDelegate.verbose(format(message, args));
        }
    }

    public static void error(Throwable throwable, String message, Object... args) {
        Logger.Delegate localDelegate = delegate;
        if (localDelegate != null) {
            localDelegate.error(format(message, args), throwable);
        }
    }

    public static void error(String message, Object... args) {
        // The delegate receives a null throwable for this overload.
        error(null, message, args);
    }

    public static void warn(String message, Object... args) {
        Delegate localDelegate = delegate;
        if (localDelegate != null) {
            localDelegate.warn(format(message, args));
        }
    }

    private static String format(String message, Object... args) {
        // With no arguments the message passes through unformatted, so a literal '%' needs no
        // escaping and a null message is returned as null.
        if (args == null || args.length == 0) {
            return message;
        }
        return String.format(message, args);
    }

    public interface Delegate {
        void info(String debugInfo);

        void debug(String debugInfo);

        void verbose(String debugInfo);

        void error(String debugInfo, Throwable throwable);

        void warn(String debugInfo);
    }


}
