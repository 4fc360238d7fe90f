/*
 * Base logger that registers itself under an application id in a map shared by all loggers, fills
 * "{}" placeholders in messages and turns each call into a LogEvent. The event carries level,
 * code, thread name, tags and throwable, and goes to LogDispatcher and to any printer registered
 * for the same id. setAppId should run before logging, or events carry a null id and getLogger
 * cannot find this instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractLogger implements Logger {
    private static final char SPACE = ' ';
    /**
     * A later setAppId with the same id replaces the earlier logger, and ConcurrentHashMap rejects
     * a null key, so setAppId(null) throws.
     */
    private static final Map<String, Logger> LOGGERS = new ConcurrentHashMap<>();

    private String appId;

    private final List<String> tags = new ArrayList<>();

    public AbstractLogger() {
        // Each instance starts with one tag built from its hash code, so its events can be told
        // apart.
        tags.add("logger@" + hashCode());
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
        // Registering before the info call means that event already carries the new id.
        LOGGERS.put(appId, this);
        info("Current logger bind to appId {}", appId);
    }

    public static Logger getLogger(String appId) {
        return LOGGERS.get(appId);
    }

    protected void log(int level, int code, List<String> tagList, Throwable e, String message, Object... args) {
        // This check comes first, so nothing is built or formatted while dispatching is off.
        if (LogDispatcher.isDisabled()) {
            return;
        }
        LogEvent event = LogEvent.builder()
                .appId(appId)
                .level(level).code(code)
                .threadName(Thread.currentThread().getName())
                .throwable(e)
                .tags(combineTags(tagList))
                .message(format(message, args))
                .build();

        LogDispatcher.dispatch(event);
        LogPrinter printer = LogDispatcher.getPrinter(appId);
        if (printer != null) {
            printer.print(event);
        }
    }

    protected List<String> combineTags(List<String> list) {
        // With no extra tags, the instance's own list is returned rather than a copy.
        if (list != null && list.size() > 0) {
            List<String> list1 = new ArrayList<>();
            list1.addAll(tags);
            list1.addAll(list);
            return list1;
        } else {
            return tags;
        }
    }

    /**
     * Replaces each "{}" placeholder in the message with the next argument.
     */
    protected String format(String message, Object... args) {
        // If anything throws, the original message is returned unformatted.
        try {
            StringBuilder builder = new StringBuilder();
            if (args == null || args.length == 0 || !message.contains("{}")) {
                builder.append(message);
            } else {
                int j = 0;
                for (int i = 0, length = message.length(); i < length; i++) {
                    char ch = message.charAt(i);
                    // SPACE marks "past the end", so a '{' that ends the message is copied as
                    // plain text.
                    char next = i < length - 1 ? message.charAt(i + 1) : SPACE;
                    if (ch == '{' && next == '}') {
                        // Extra placeholders become empty and extra arguments are dropped; for
                        // example "a {} b {}" with (1) gives "a 1 b ".
                        if (j < args.length) {
                            builder.append(stringify(args[j]));
                            j++;
                        }
                        // Skips the '}' of the placeholder just handled.
                        i++;
                    } else {
                        builder.append(ch);
                    }
                }
            }
            message = builder.toString();
        } catch (Throwable ignored) {

        }

        return message;
    }

    private String stringify(Object o) {
        // A null argument becomes empty text, not "null".
        return o != null ? o.toString() : "";
    }
}
