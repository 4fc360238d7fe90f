package unnamed;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;

/**
 * Stand-in for the video template SDK's missing NleLogConfig (outside code, not served by any
 * registry): keeps the NLE log level and listener until they are handed to NLELogger.
 */
public final class NleLogConfig {
    private static LogLevel logLevel = LogLevel.LEVEL_DEBUG;
    private static NLELoggerListener listener;

    private NleLogConfig() {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setListener(NLELoggerListener l) {
        listener = l;
    }

    public static NLELoggerListener getDelegate() {
        return listener;
    }
}
