/*
 * Sets up logback for the app at runtime and uploads its log files. install sets the root level
 * from LogOpts, attaches a rolling file appender, a logcat appender or both, turns off the netty
 * logger and fills the tags map with device details. pushLogs and userPushLog run on an IO
 * coroutine scope under one mutex: each rolls the current file over, hands the tags to
 * AxiomLogUploadService and waits for its upload. Call install first; until then fileAppender is
 * null and the tags map is empty.
 */
package com.peltero.calvitec.Logger

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicyMSA
import ch.qos.logback.core.util.FileSize

import com.calvitec.Logger.LogOpts
import com.peltero.calvitec.Security.SdkContext
import com.peltero.calvitec.Utils.ContextUtils

import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Slf4jLoggerUtil : CoroutineScope {
    /**
     * Set only after every install step has run, so an install that throws stays false and a later
     * call tries again.
     */
    private val isInstalled = AtomicBoolean(false)
    /**
     * Stays null unless install ran with file logging on; rollOverLogs does nothing while it is
     * null.
     */
    private var fileAppender: RollingFileAppender<ILoggingEvent>? = null

    /**
     * Lets only one rollover-and-upload run at a time across pushLogs and userPushLog.
     */
    @PublishedApi
    internal val mutex: Mutex = Mutex()

    @PublishedApi
    internal val log: Logger = LoggerFactory.getLogger(this::class.java)
    /**
     * Replaced in createFileAppender by the policy actually attached to the appender, so
     * rollOverLogs works on that instance.
     */
    private var rollingPolicy = SizeAndTimeBasedRollingPolicyMSA<ILoggingEvent>()

    private val job = Job()
    /**
     * Every coroutine launched here is a child of job and runs on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job
    @PublishedApi
    internal val tags = HashMap<String, String>()

    /**
     * Setting an existing name again overwrites its value.
     */
    fun setTags(tagName: String, tagValue: String) {
        this.tags[tagName] = tagValue
    }

    @SuppressLint("HardwareIds")
    fun install(appContext: Context) {
        if (isInstalled.get()) return

        val loggerFactory = LoggerFactory.getILoggerFactory() as LoggerContext

        val root = loggerFactory.getLogger(LogOpts.ROOT_LOGGER_NAME)
        root.level = Level.DEBUG;
        // With logging disabled the root level is OFF, so no appender receives events; logback's
        // toLevel falls back to DEBUG for an unrecognised level name.
        root.level = if (LogOpts.ENABLE_LOGGING) Level.toLevel(LogOpts.DEFAULT_LEVEL) else Level.OFF

        if (LogOpts.ENABLE_FILE_LOG) {
            fileAppender = createFileAppender(loggerFactory)

            root.addAppender(fileAppender)
        }
        if (LogOpts.ENABLE_ADB_LOG) {
            root.addAppender(createLogcatAppender(loggerFactory))
        }

        disableNettyLogging(loggerFactory)

        // Replaces the process-wide default handler for uncaught exceptions on all threads.
        Thread.setDefaultUncaughtExceptionHandler(LogUncaughtExceptionHandler())

        log.info("log file installed in device {}.", Build.MODEL)
        setTags("device", Build.MODEL)
        setTags("brand", Build.BRAND)
        setTags("sdk", SdkContext.getSt_ro_sdk_version())
        setTags("apk", appContext.packageName)
        setTags("ams", "live")
        setTags("android", "${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}")
        setTags("androidId", Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID))
        setTags("TimeZone", TimeZone.getDefault().toZoneId().toString())


        isInstalled.set(true)
    }

    internal fun rollOverLogs() {
        fileAppender?.let {
            try {
                rollingPolicy.let {
                    it.allowManualRollOver()
                }
                // Closes the active file into an archive name so the upload sees finished files;
                // any failure is logged and swallowed, so the caller still goes on to upload.
                it.rollover()
            } catch (e: Exception) {
                log.error("rolling over document exception: ", e)
                e.printStackTrace()
            }
        }
    }

    fun pushLogs() {
        if (LogOpts.ENABLE_FILE_AUTO_PUSH) {
            // Fire-and-forget: no Job is returned, so callers cannot wait for the upload.
            launch{
                mutex.withLock {
                    try {
                        rollOverLogs()
                        AxiomLogUploadService.setTags(tags)
                        // join keeps the mutex held until the upload finishes, so a second push
                        // cannot roll over the file mid-upload.
                        AxiomLogUploadService.pushLogs().join()
                    } catch (e: Exception) {
                        log.error("axiom uploading fails ", e)
                    }
                }
            }
        }
        else
        {
            Log.d("LOG", "AUTO DISABLED")
        }
    }

    /**
     * Runs even when auto push is disabled, and returns the Job so the caller can wait for
     * completion.
     */
    fun userPushLog(): Job {
        return launch{
            mutex.withLock {
                try {
                    rollOverLogs()
                    AxiomLogUploadService.setTags(tags)
                    AxiomLogUploadService.pushLogs().join()
                } catch (e: Exception) {
                    log.error("axiom uploading fails ", e)
                }
            }
        }
    }

    private fun createLogcatAppender(context: LoggerContext): LogcatAppender {
        val logcatTagEncoder = PatternLayoutEncoder().apply {
            this.context = context
            // %logger{0} keeps only the last part of the logger name, which becomes the logcat
            // tag.
            pattern = "%logger{0}"
            start()
        }
        val logcatMsgEncoder = PatternLayoutEncoder().apply {
            this.context = context
            pattern = "[%thread] %msg"
            start()
        }
        return LogcatAppender().apply {
            this.context = context
            name = LogOpts.LOGCAT_APPENDER_NAME
            tagEncoder = logcatTagEncoder
            encoder = logcatMsgEncoder
            start()
        }
    }
    private fun createFileAppender(
        context: LoggerContext
    ): RollingFileAppender<ILoggingEvent> {
        val fileEncoder = PatternLayoutEncoder().apply {
            this.context = context
            // Writes lines such as an ISO8601 timestamp, [main] INFO, the short logger name, then
            // " - " and the message.
            pattern = "%d{ISO8601} [%thread] %level %logger{0} - %msg%n"
            start()
        }
        val rfAppender = RollingFileAppender<ILoggingEvent>().apply appender@{
            this.context = context
            name = LogOpts.FILE_APPENDER_NAME
            file = logfilePath()

            // Stored in the object's field so rollOverLogs reaches the same policy the appender
            // uses.
            this@Slf4jLoggerUtil.rollingPolicy = SizeAndTimeBasedRollingPolicyMSA<ILoggingEvent>().apply {
                this.context = context
                setParent(this@appender)
                // %d{yyyyMMdd} names each archive by day and %i numbers files within that day,
                // starting at 0 and rising each time a file passes 5 MB.
                fileNamePattern = "${getLogPath()}/${LogOpts.DEFAULT_LOGFILE_NAME}-%d{yyyyMMdd}.%i.log"

                // Note that this is called AFTER file is set in the parent
                setMaxFileSize(FileSize.valueOf("5MB"))
                setMaxHistory(30)  // max number of days kept
                setTotalSizeCap(FileSize.valueOf("1GB"))
                start()

                // Removes archives past the history or size caps right away, using the policy's
                // current time, rather than waiting for the next rollover.
                timeBasedFileNamingAndTriggeringPolicy?.let {
                    it.archiveRemover?.let { archiveRemover ->
                        val now = Date(it.getCurrentTime())
                        archiveRemover.cleanAsynchronously(now)
                    }
                }
            }

            rollingPolicy = this@Slf4jLoggerUtil.rollingPolicy
            encoder = fileEncoder
            // Started last, after its file, policy and encoder are all set.
            start()
        }
        return rfAppender
    }
    private fun disableNettyLogging(context: LoggerContext) {
        val root = context.getLogger(LogOpts.NETTY_ROOT_NAME)
        // Loggers under this name inherit OFF unless they set their own level.
        root.level = Level.OFF
    }

    fun getLogFilesDirectory(): String {
        return getLogPath()
    }
    private fun logfilePath(): String {
        return "${getLogPath()}/${LogOpts.DEFAULT_LOGFILE_NAME}.log"
    }
    private fun getLogPath():String{
        // Uses the app's private files directory, the same one for the active file and its
        // archives.
        val path = ContextUtils.getApplicationContext().filesDir.absolutePath
        Log.d("MSA",path)
        return path
    }



}
