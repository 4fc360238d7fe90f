/*
 * Sets up logging: registers the configured appenders and priority with LogKitImpl, then, on the
 * first successful call only, derives matching levels for the NLE and DALRIVIO layers and routes
 * their messages back into LogKitImpl under fixed tags. A later call only logs a
 * redundant-initialization notice and returns.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.ss.android.dalrivio.DALRIVIO
import com.volcengine.ck.logkit.LogPriority
import java.util.concurrent.atomic.AtomicBoolean

/**
 * EditorLogInit
 *
 * 统一初始化 log
 */
object EditorLogInit {

    private const val EDITOR_TAG = "EDITOR---"
    const val NLESDK_TAG = "NLESDK---"
    private const val DALRIVIO_TAG = "DALRIVIO---"

    /**
     * Readable from outside but replaced only here; the flag flips once through compareAndSet in
     * initialize and stays true afterwards.
     */
    var initialized = AtomicBoolean(false)
        private set

    /**
     * 初始化 Log
     */
    fun initialize(logConfig: LogConfig) {
        // A repeated sequential call exits here, before adding appenders a second time.
        if (initialized.get()) {
            LogKitImpl.instance.internalLog(null, "LogKit redundant initialization")
            return
        }

        // Add forms
        logConfig.forms.forEach {
            LogKitImpl.instance.addAppender(it)
        }

        // Set the log level
        LogKitImpl.instance.setLogPriority(logConfig.logPriority)

        // compareAndSet lets just one caller apply the native levels and register the callbacks,
        // even if two calls passed the earlier check together.
        if (initialized.compareAndSet(false, true)) {
            // Each branch pairs one LogPriority with an NLE level, a DALRIVIO level and an effect
            // level. A priority with no branch keeps LEVEL_DEBUG and uses 15 and 3.
            var nleLogLevel = LogLevel.LEVEL_DEBUG
            var dalrivioLogLevel: Byte = 15
            var effectLogLevel = 4
            val logPriority = logConfig.logPriority
            when (logPriority) {
                LogPriority.VERBOSE -> {
                    nleLogLevel = LogLevel.LEVEL_DEBUG
                    dalrivioLogLevel = 31
                    effectLogLevel = 2
                }
                LogPriority.DEBUG -> {
                    nleLogLevel = LogLevel.LEVEL_DEBUG
                    dalrivioLogLevel = 15
                    effectLogLevel = 4
                }
                LogPriority.INFO -> {
                    nleLogLevel = LogLevel.LEVEL_INFO
                    dalrivioLogLevel = 7
                    effectLogLevel = 4
                }
                LogPriority.WARN -> {
                    nleLogLevel = LogLevel.LEVEL_WARNING
                    dalrivioLogLevel = 3
                    effectLogLevel = 5
                }
                LogPriority.ERROR -> {
                    nleLogLevel = LogLevel.LEVEL_ERROR
                    dalrivioLogLevel = 1
                    effectLogLevel = 6
                }
                else -> {
                    dalrivioLogLevel = 15
                    effectLogLevel = 3
                }
            }
            DALRIVIO.setLogLevel(dalrivioLogLevel)
            DALRIVIO.setEffectLogLevel(effectLogLevel)
            // DALRIVIO messages are routed into LogKit under DALRIVIO_TAG through forwardLog.
            DALRIVIO.registerLogger { level, value ->
                forwardLog(level, value)
            }
            // The NLE level goes to NleLogger, and LogBridge output is sent to LogKitImpl under
            // EDITOR_TAG.
            NleLogger.setLogLevel(nleLogLevel)
            LogBridge.setCallback(object : LogCallback {
                // Verbose and debug strings are both written at info level under EDITOR_TAG, the
                // same as info strings.
                override fun onVerbose(tag: String) {
                    LogKitImpl.instance.info(EDITOR_TAG, tag)
                }

                override fun onDebug(tag: String) {
                    LogKitImpl.instance.info(EDITOR_TAG, tag)
                }

                override fun onInfo(tag: String) {
                    LogKitImpl.instance.info(EDITOR_TAG, tag)
                }

                override fun onError(tag: String?, thr: Throwable?) {
                    // A null string is logged as empty text together with the throwable.
                    LogKitImpl.instance.error(EDITOR_TAG, tag ?: "", thr)
                }
            })
        }
    }

    /**
     * Maps DALRIVIO levels 0 to 4 onto verbose, debug, info, warn and error, and drops any other
     * level; levels 0 to 3 need a non-null message, since value!! throws on null.
     */
    private fun forwardLog(level: Int, value: String?) {
        when (level) {
            0 -> LogKitImpl.instance.verbose(DALRIVIO_TAG, value!!)
            1 -> LogKitImpl.instance.debug(DALRIVIO_TAG, value!!)
            2 -> LogKitImpl.instance.info(DALRIVIO_TAG, value!!)
            3 -> LogKitImpl.instance.warn(DALRIVIO_TAG, value!!)
            4 -> LogKitImpl.instance.error(DALRIVIO_TAG, value, null)
            else -> {

            }
        }
    }
}
