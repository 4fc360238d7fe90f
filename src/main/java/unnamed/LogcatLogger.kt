package unnamed

import android.os.Build
import android.util.Log
import com.volcengine.ck.logkit.LogPriority
import java.util.regex.Pattern

/**
 * A Logger implementation that uses the native android Logcat log sink.
 */
internal class LogcatLogger : BaseLogger() {

    override fun log(
        priority: LogPriority,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        var tag = tag
        if (tag == null) {
            // The tag comes from the call stack only when the caller passes none.
            tag = callerTag()
        }

        // Short messages are logged in one piece.
        if (message.length < MAX_LOG_LENGTH) {
            printLog(priority, tag, t, message)
            return
        }

        // Longer messages are split at line breaks and into chunks of at most MAX_LOG_LENGTH characters.
        var lineStart = 0
        val len = message.length

        while (lineStart < len) {
            var lineEnd = message.indexOf('\n', lineStart)
            if (lineEnd == -1) {
                lineEnd = len
            }

            // A do-while loop prints an empty line as one empty chunk rather than dropping it.
            do {
                // Each chunk is capped at MAX_LOG_LENGTH, so a 9000-character line prints as 4000,
                // 4000 and 1000.
                val chunkEnd = lineEnd.coerceAtMost(lineStart + MAX_LOG_LENGTH)

                val chunk = message.subSequence(lineStart, chunkEnd)
                printLog(priority, tag, t, chunk.toString())

                lineStart = chunkEnd

            } while (lineStart < lineEnd)

            // This steps over the '\n'. After the last line it moves past len and ends the loop,
            // so a trailing newline adds no extra chunk.
            lineStart += 1
        }
    }

    private fun printLog(
        priority: LogPriority,
        tag: String?,
        t: Throwable?,
        message: String
    ) {
        when (priority) {
            LogPriority.VERBOSE -> Log.v(tag, message)
            LogPriority.DEBUG -> Log.d(tag, message)
            LogPriority.INFO -> Log.i(tag, message)
            LogPriority.WARN -> Log.w(tag, message)
            // Only ERROR passes the throwable on; the other priorities drop t.
            LogPriority.ERROR -> Log.e(tag, message, t)
            else -> {}
        }
    }

    private val ignoredClassNames: List<String> = listOf(
        BaseLogger::class.java.name,
        Logging::class.java.name,
        LogcatLogger::class.java.name
    )

    override fun getLogs(startTime: Long, endTime: Long): List<String> {
        // Nothing is stored here, so every time range gives an empty list.
        return emptyList<String>()
    }

    /*
     * Uses the simple class name of the first caller outside the logging classes as the Logcat tag.
     */
    fun callerTag(): String {
        val trace = Throwable().stackTrace
        // first() throws if no frame lies outside the logging classes.
        val caller = trace.first {
            it.className !in ignoredClassNames
        }

        return createTag(caller)
    }

    protected fun createTag(element: StackTraceElement): String {
        // Tag length limit was removed in API 26.
        var tag = element.className.substringAfterLast('.')
        // This strips trailing anonymous-class suffixes, so "Foo$1$2" becomes "Foo".
        val m = SUFFIX_PATTERN.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        return if ((tag.length <= MAX_TAG_LENGTH) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tag
        } else {
            // Below API 26, tags are cut to 23 characters.
            tag.substring(0, MAX_TAG_LENGTH)
        }
    }

    companion object {
        private const val MAX_LOG_LENGTH: Int = 4000

        private const val MAX_TAG_LENGTH = 23

        private val SUFFIX_PATTERN: Pattern = Pattern.compile("(\\$\\d+)+$")
    }
}
