package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Global logger that builds a log record and sends it to all listeners.
 */
public final class GlobalLoggerAdapter extends BaseLogger {

  @Override
  public void setAppId(String appId) {
    // The value is never stored; the call only reports misuse.
    reportMisuse("You should not set appId on global logger instance");
  }

  /** Handles the given log message by forwarding it to the listeners. */
  @Override
  protected void handleLog(
      int level, int tag, List<String> appId, Throwable t, String message, Object... params) {
    // While dispatch is disabled, no record is built, stored or sent.
    if (LogDispatcher.isDisabled()) {
      return;
    }
    LogRecord rlm =
        LogRecord.builder()
            .setLevel(level)
            .setTag(tag)
            .setThreadName(Thread.currentThread().getName())
            .setThrowable(t)
            .setAppIds(toAppIds(appId))
            .setMessage(formatMessage(message, params))
            .build();
    // The record is added before any listener sees it. A listener that throws ends the loop for
    // the listeners after it.
    LogDispatcher.addRecord(rlm);
    Iterator<LogListener> listeners = LogDispatcher.listeners();
    while (listeners.hasNext()) {
      listeners.next().onLog(rlm);
    }
  }
}
