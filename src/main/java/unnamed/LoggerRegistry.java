/*
 * Hands out named loggers that all feed one shared event queue, creating each logger on its first
 * request and reusing it after that. Each logger receives the shutdown flag's value when it is
 * created, so shutdown() affects only loggers created later. reset empties both the logger map and
 * the queued events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class LoggerRegistry implements LoggerLookup {

    volatile boolean shutdown = false;
    final Map<String, QueueingLogger> loggers = new ConcurrentHashMap<String, QueueingLogger>();
    final LinkedBlockingQueue<QueuedLogEvent> eventQueue = new LinkedBlockingQueue<QueuedLogEvent>();

    @Override
    public AppLogger getLogger(String name) {
        QueueingLogger log;
        // The lock makes the lookup and insert atomic, so concurrent callers asking for one name
        // receive the same logger.
        synchronized (this) {
            log = loggers.get(name);
            if (log == null) {
                // The boolean is passed by value, so a later shutdown() does not change it for
                // this logger.
                log = new QueueingLogger(name, eventQueue, shutdown);
                loggers.put(name, log);
            }
        }
        return log;
    }

    /**
     * Return a copy of the current list of logger names
     */
    public List<String> getLoggerNames() {
        return new ArrayList<String>(loggers.keySet());
    }

    public List<QueueingLogger> getLoggers() {
        return new ArrayList<QueueingLogger>(loggers.values());
    }

    /**
     * The live queue is returned, not a copy, so a caller draining it removes events from the
     * registry.
     */
    public LinkedBlockingQueue<QueuedLogEvent> getEvents() {
        return eventQueue;
    }

    public void shutdown() {
        shutdown = true;
    }

    public void reset() {
        loggers.clear();
        eventQueue.clear();
    }
}
