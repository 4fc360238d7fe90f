/*
 * Logger that discards everything. Every debug, info, warn, error and trace overload has an empty
 * body, so messages, format arguments and throwables are ignored and nothing is formatted. Every
 * isXxxEnabled check returns false, so code that guards its logging skips even building arguments.
 * Callers share INSTANCE, and the protected constructor leaves further instances to subclasses and
 * the package. Most methods are final. getName reports the fixed name NOP.
 */
package unnamed;

public class NopLogger extends LoggerBase {

    /**
     * Java serialization uses this value when the logger is serialized; changing it makes
     * previously serialized forms unreadable.
     */
    private static final long serialVersionUID = -517220405410904473L;

    /**
     * Shared instance; the class declares no fields besides these constants, so one object can
     * serve every caller.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    /**
     * Protected, so outside the package only subclasses can construct one; other code uses
     * INSTANCE.
     */
    protected NopLogger() {
    }

    @Override
    public String getName() {
        // Fixed name, the same for every instance and for any subclass that does not override
        // getName.
        return "NOP";
    }

    /**
     * Marker overloads ignore the marker and every other argument; nothing is checked, so null
     * messages or markers cause no exception.
     */
    @Override
    public final void debug(final LogMarker marker, final String msg) {
    }

    @Override
    public final void debug(final LogMarker marker, final String format, final Object arg) {
    }

    @Override
    public final void debug(final LogMarker marker, final String format, final Object arg1, final Object arg2) {
    }

    @Override
    public final void debug(final LogMarker marker, final String msg, final Throwable t) {
    }

    /**
     * The varargs array is never read, but Java still allocates it at each call site, so guard hot
     * calls with isDebugEnabled.
     */
    @Override
    public final void debug(final LogMarker marker, final String format, final Object... arguments) {
    }

    /**
     * Plain-string debug forms behave like the marker forms: the call returns at once.
     */
    @Override
    public final void debug(final String msg) {
    }

    @Override
    public final void debug(final String format, final Object arg) {
    }

    @Override
    public final void debug(final String format, final Object arg1, final Object arg2) {
    }

    @Override
    public final void debug(final String msg, final Throwable t) {
    }

    @Override
    public final void debug(final String format, final Object... arguments) {
    }

    /**
     * The error level is dropped too, so failures passed here are not recorded by this logger.
     */
    @Override
    public final void error(final LogMarker marker, final String msg) {
    }

    @Override
    public final void error(final LogMarker marker, final String format, final Object arg) {
    }

    @Override
    public final void error(final LogMarker marker, final String format, final Object arg1, final Object arg2) {
    }

    /**
     * The Throwable is neither logged nor rethrown, and no stack trace text is produced from it.
     */
    @Override
    public final void error(final LogMarker marker, final String msg, final Throwable t) {
    }

    @Override
    public final void error(final LogMarker marker, final String format, final Object... arguments) {
    }

    @Override
    public final void error(final String msg) {
    }

    @Override
    public final void error(final String format, final Object arg) {
    }

    @Override
    public final void error(final String format, final Object arg1, final Object arg2) {
    }

    @Override
    public final void error(final String msg, final Throwable t) {
    }

    @Override
    public final void error(final String format, final Object... arguments) {
    }

    /**
     * Info overloads are empty in the same way, whatever arguments they receive.
     */
    @Override
    public final void info(final LogMarker marker, final String msg) {
    }

    @Override
    public final void info(final LogMarker marker, final String format, final Object arg) {
    }

    @Override
    public final void info(final LogMarker marker, final String format, final Object arg1, final Object arg2) {
    }

    @Override
    public final void info(final LogMarker marker, final String msg, final Throwable t) {
    }

    @Override
    public final void info(final LogMarker marker, final String format, final Object... arguments) {
    }

    @Override
    public final void info(final String msg) {
    }

    @Override
    public final void info(final String format, final Object arg) {
    }

    @Override
    public final void info(final String format, final Object arg1, final Object arg2) {
    }

    @Override
    public final void info(final String msg, final Throwable t) {
    }

    @Override
    public final void info(final String format, final Object... arguments) {
    }

    @Override
    public final boolean isDebugEnabled() {
        // Always false, so a guard such as if (logger.isDebugEnabled()) skips building its
        // message.
        return false;
    }

    @Override
    public final boolean isDebugEnabled(final LogMarker marker) {
        return false;
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final boolean isErrorEnabled(final LogMarker marker) {
        return false;
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public boolean isInfoEnabled(final LogMarker marker) {
        return false;
    }

    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public final boolean isTraceEnabled(final LogMarker marker) {
        return false;
    }

    /**
     * Warn checks return false in both forms, matching the empty warn methods below.
     */
    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final boolean isWarnEnabled(final LogMarker marker) {
        return false;
    }

    @Override
    public final void trace(final LogMarker marker, final String msg) {
    }

    @Override
    public final void trace(final LogMarker marker, final String format, final Object arg) {
    }

    @Override
    public final void trace(final LogMarker marker, final String format, final Object arg1, final Object arg2) {
    }

    @Override
    public final void trace(final LogMarker marker, final String msg, final Throwable t) {
    }

    /**
     * Trace varargs forms discard argArray, just as the other levels discard their arguments.
     */
    @Override
    public final void trace(final LogMarker marker, final String format, final Object... argArray) {
    }

    @Override
    public final void trace(final String msg) {
    }

    @Override
    public final void trace(final String format, final Object arg) {
    }

    @Override
    public final void trace(final String format, final Object arg1, final Object arg2) {
    }

    /**
     * Trace with a Throwable discards both the message and t.
     */
    @Override
    public final void trace(final String msg, final Throwable t) {
    }

    @Override
    public final void trace(final String format, final Object... argArray) {
    }

    @Override
    public final void warn(final LogMarker marker, final String msg) {
    }

    @Override
    public final void warn(final LogMarker marker, final String format, final Object arg) {
    }

    @Override
    public final void warn(final LogMarker marker, final String format, final Object arg1, final Object arg2) {
    }

    @Override
    public final void warn(final LogMarker marker, final String msg, final Throwable t) {
    }

    @Override
    public final void warn(final LogMarker marker, final String format, final Object... arguments) {
    }

    @Override
    public final void warn(final String msg) {
    }

    @Override
    public final void warn(final String format, final Object arg) {
    }

    @Override
    public final void warn(final String format, final Object arg1, final Object arg2) {
    }

    @Override
    public final void warn(final String msg, final Throwable t) {
    }

    /**
     * Last warn overload: like every other log method here, it returns without reading format or
     * arguments.
     */
    @Override
    public final void warn(final String format, final Object... arguments) {
    }

}
