/*
 * Sends each log call straight to a LogWriter, taken from LogConfig by default or given non-null.
 * isLoggable always returns true, so no level or tag is filtered.
 */
package unnamed;

public class LoggerAdapter implements LogSink {
    private final LogWriter logger;

    public LoggerAdapter() {
        logger = LogConfig.getInstance().getLogWriter();
    }

    public LoggerAdapter(LogWriter logger) {
        this.logger = Checks.checkNotNull(logger);
    }

    @Override
    public void log(int level, String tag, String message) {
        logger.write(level, tag, message);
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        return true;
    }
}
