/*
 * Implements LogIF by turning a LogConfig into two output strategies and sending every message
 * through one LoggerPrinter. init builds a CSV disk strategy from the local settings and a simple
 * strategy from the logcat settings, then registers both on the printer as adapters. Each level
 * method first sets the tag with t(tag) and then emits the message at that level.
 */
package com.ss.android.ugc.cut_log

class LogWrapper : LogIF {

    private val printer = LoggerPrinter()
    private lateinit var simpleFormatStrategy: SimpleFormatStrategy
    private lateinit var diskFormatStrategy: CsvFormatStrategy
    /**
     * Guards init so that only the first LogConfig takes effect; later calls are ignored, and the
     * strategies are never rebuilt.
     */
    private var hasInitialized = false

    fun init(logConfig: LogConfig) {
        if (!hasInitialized) {
            diskFormatStrategy = CsvFormatStrategy.newBuilder()
                .diskPath(logConfig.localPath)
                .tag("TalneNor")
                .enable(logConfig.toLocal)
                .showThreadInfo(logConfig.showThreadInfo)
                .outputLevel(logConfig.localLevel.lever)
                .folder("TalneNor")
                .build()
            simpleFormatStrategy = SimpleFormatStrategy.newBuilder()
                .tag("TalneNor")
                .showThreadInfo(logConfig.showThreadInfo)
                .printLevel(logConfig.logcatLevel.lever)
                .enable(logConfig.toLogcat)
                .build()
            // Clearing first leaves the printer with exactly these two adapters, in the order disk
            // and then logcat.
            printer.clearLogAdapters()
            printer.addAdapter(DiskLogAdapter(diskFormatStrategy))
            printer.addAdapter(AndroidLogAdapter(simpleFormatStrategy))
            hasInitialized = true
        }
    }

    /**
     * Forwards to the printer, which is a separate switch from the enable flag each strategy
     * received in init.
     */
    override fun setLogEnable(logEnable: Boolean) {
        printer.setLogEnable(logEnable)
    }

    override fun v(tag: String, msg: String) {
        printer.t(tag).v(msg)
    }

    override fun d(tag: String, msg: String) {
        printer.t(tag).d(msg)
    }

    override fun i(tag: String, msg: String) {
        printer.t(tag).i(msg)
    }

    override fun w(tag: String, msg: String) {
        printer.t(tag).w(msg)
    }

    override fun e(tag: String, msg: String) {
        printer.t(tag).e(msg)
    }
}
