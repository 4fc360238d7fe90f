/*
 * Forwards each log event's tag and message to a log writer. If the writer is null, events are
 * dropped.
 */
package unnamed;

public class EventLogger implements LogEventListener {

    public final LogWriter logger;

    public EventLogger(LogWriter logWriter) {
        this.logger = logWriter;
    }

    @Override
    public void onLogEvent(LogEvent event) {
        if (logger != null) {
            logger.log(event.getTag(), event.getMessage());
        }
    }
}
