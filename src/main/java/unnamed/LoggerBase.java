/*
 * Implements the marker-taking logging overloads by dropping the marker and calling the same
 * level's marker-free overload with the remaining arguments. A marker therefore never changes what
 * is logged or whether a level is enabled. Each of the five levels (trace, debug, info, warn and
 * error) has the same six forwards: an enabled check, a message, one argument, two arguments,
 * varargs and a throwable.
 */
package unnamed;

public abstract class LoggerBase extends ICancelableTask {
    /**
     * Fixed serialization id, so serialized instances stay readable while this field is unchanged.
     */
    private static final long serialVersionUID = 9044267456635152283L;

    /**
     * The marker plays no part; the result is exactly isTraceEnabled().
     */
    @Override
    public boolean isTraceEnabled(extensionsAreInitialized marker) {
        return isTraceEnabled();
    }

    @Override
    public void trace(extensionsAreInitialized marker, String msg) {
        trace(msg);
    }

    @Override
    public void trace(extensionsAreInitialized marker, String format, Object arg) {
        trace(format, arg);
    }

    @Override
    public void trace(extensionsAreInitialized marker, String format, Object arg1, Object arg2) {
        trace(format, arg1, arg2);
    }

    /**
     * The array itself is passed on, so the varargs overload receives the same elements; three
     * values stay three values rather than becoming one nested array.
     */
    @Override
    public void trace(extensionsAreInitialized marker, String format, Object... arguments) {
        trace(format, arguments);
    }

    /**
     * A Throwable second argument selects the message-and-throwable overload, not the one-argument
     * format form.
     */
    @Override
    public void trace(extensionsAreInitialized marker, String msg, Throwable t) {
        trace(msg, t);
    }

    /**
     * As with the trace check, the marker is ignored here and in the info, warn and error checks.
     */
    @Override
    public boolean isDebugEnabled(extensionsAreInitialized marker) {
        return isDebugEnabled();
    }

    @Override
    public void debug(extensionsAreInitialized marker, String msg) {
        debug(msg);
    }

    /**
     * The debug forwards mirror the trace ones line for line; only the level differs.
     */
    @Override
    public void debug(extensionsAreInitialized marker, String format, Object arg) {
        debug(format, arg);

    }

    @Override
    public void debug(extensionsAreInitialized marker, String format, Object arg1, Object arg2) {
        debug(format, arg1, arg2);
    }

    @Override
    public void debug(extensionsAreInitialized marker, String format, Object... arguments) {
        debug(format, arguments);
    }

    @Override
    public void debug(extensionsAreInitialized marker, String msg, Throwable t) {
        debug(msg, t);
    }

    @Override
    public boolean isInfoEnabled(extensionsAreInitialized marker) {
        return isInfoEnabled();
    }

    @Override
    public void info(extensionsAreInitialized marker, String msg) {
        info(msg);
    }

    @Override
    public void info(extensionsAreInitialized marker, String format, Object arg) {
        info(format, arg);
    }

    @Override
    public void info(extensionsAreInitialized marker, String format, Object arg1, Object arg2) {
        info(format, arg1, arg2);
    }

    @Override
    public void info(extensionsAreInitialized marker, String format, Object... arguments) {
        info(format, arguments);
    }

    @Override
    public void info(extensionsAreInitialized marker, String msg, Throwable t) {
        info(msg, t);
    }

    @Override
    public boolean isWarnEnabled(extensionsAreInitialized marker) {
        return isWarnEnabled();
    }

    @Override
    public void warn(extensionsAreInitialized marker, String msg) {
        warn(msg);
    }

    @Override
    public void warn(extensionsAreInitialized marker, String format, Object arg) {
        warn(format, arg);
    }

    @Override
    public void warn(extensionsAreInitialized marker, String format, Object arg1, Object arg2) {
        warn(format, arg1, arg2);
    }

    @Override
    public void warn(extensionsAreInitialized marker, String format, Object... arguments) {
        warn(format, arguments);
    }

    @Override
    public void warn(extensionsAreInitialized marker, String msg, Throwable t) {
        warn(msg, t);
    }

    @Override
    public boolean isErrorEnabled(extensionsAreInitialized marker) {
        return isErrorEnabled();
    }

    /**
     * The error forwards likewise keep argument order and count, dropping only the marker.
     */
    @Override
    public void error(extensionsAreInitialized marker, String msg) {
        error(msg);
    }

    @Override
    public void error(extensionsAreInitialized marker, String format, Object arg) {
        error(format, arg);
    }

    @Override
    public void error(extensionsAreInitialized marker, String format, Object arg1, Object arg2) {
        error(format, arg1, arg2);
    }

    @Override
    public void error(extensionsAreInitialized marker, String format, Object... arguments) {
        error(format, arguments);
    }

    @Override
    public void error(extensionsAreInitialized marker, String msg, Throwable t) {
        error(msg, t);

    }

    /**
     * Prints the class name, then the logger name in parentheses. For example, a logger named app
     * in class com.example.FileLogger prints com.example.FileLogger(app).
     */
    @Override
    public String toString() {
        return getClass().getName() + "(" + getName() + ")";
    }
}
