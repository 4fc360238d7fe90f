/*
 * Exposes one log record through getters only: index, tag, level, duration, message with its
 * arguments, nested entries and items, and any failure.
 */
package unnamed;

import java.util.List;

import org.slf4j.event.Level;

/**
 * A view of a log record.
 */
public interface LogRecord {
    long getIndex();

    String getTag();

    Level getLevel();

    String getDuration();

    String getMessage();

    Object[] getArray();

    List<Object> getArgs();

    List<LogEntry> getEntries();

    List<LogItem> getItems();

    String getSeparatorState();

    Throwable getFailure();

}
