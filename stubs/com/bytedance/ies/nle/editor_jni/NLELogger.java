package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the NLE editing engine's missing NLELogger (outside code, not served by any
 * registry): the engine's one logger, which hands its lines to a delegate at or above a level.
 */
public class NLELogger {
    private static final NLELogger INSTANCE = new NLELogger();
    private NLELoggerListener delegate;
    private LogLevel logLevel = LogLevel.LEVEL_DEBUG;

    public static NLELogger obtain() {
        return INSTANCE;
    }

    public void setDelegate(NLELoggerListener delegate) {
        this.delegate = delegate;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
