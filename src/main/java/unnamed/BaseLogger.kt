/*
 * Filters log calls by priority and tag, then folds any throwable's stack trace into the message
 * before handing it to a subclass. Each level method funnels into dispatch. dispatch checks
 * isLoggable, drops calls that have neither a message nor a throwable, and finally calls the
 * abstract log.
 */
package unnamed

import android.text.TextUtils
import com.volcengine.ck.logkit.LogPriority
import java.io.PrintWriter
import java.io.StringWriter

abstract class BaseLogger : Logger {
    private var minPriority: LogPriority = LogPriority.DEBUG
    private val tags: Set<String> = emptySet()

    override fun setMinPriority(priority: LogPriority) {
        minPriority = priority
    }

    override fun v(s: String?, msg: String) {
        dispatch(LogPriority.VERBOSE, s, null, msg)
    }


    override fun d(s: String?, msg: String) {
        dispatch(LogPriority.DEBUG, s, null, msg)
    }


    override fun i(s: String?, msg: String) {
        dispatch(LogPriority.INFO, s, null, msg)
    }


    override fun w(s: String?, msg: String) {
        dispatch(LogPriority.WARN, s, null, msg)
    }


    override fun e(s: String?, msg: String?, throwable: Throwable?) {
        dispatch(LogPriority.ERROR, s, throwable, msg)
    }


    override fun println(priority: LogPriority, s: String?, msg: String) {
        dispatch(priority, s, null, msg)
    }

    protected open fun isLoggable(tag: String?, priority: LogPriority): Boolean {
        // Compares by LogPriority's enum order, so any priority declared before minPriority is
        // dropped.
        if (priority < minPriority) {
            return false
        }
        // A null or empty tag always passes; any other tag must be absent from tags.
        return TextUtils.isEmpty(tag) || !tags.contains(tag)
    }

    private fun dispatch(
        priority: LogPriority,
        tag: String?,
        throwable: Throwable?,
        message: String?
    ) {
        if (!isLoggable(tag, priority)) {
            return
        }

        var processedMessage: String? = message

        // Example: message "" with a throwable logs only the stack trace, while "x" with a
        // throwable logs "x", a newline, then the trace.
        if (message.isNullOrEmpty()) {
            if (throwable == null) {
                return
            }
            processedMessage = stackTraceOf(throwable)
        } else if (throwable != null) {
            processedMessage = "$message\n${stackTraceOf(throwable)}"
        }

        // The throwable is still passed, so log gets the trace both inside the message and as the
        // object.
        log(priority, tag, processedMessage, throwable)
    }

    private fun stackTraceOf(e: Throwable): String {
        val stringWriter = StringWriter(256)
        val printWriter = PrintWriter(stringWriter, false)
        e.printStackTrace(printWriter)
        printWriter.flush()
        return stringWriter.toString()
    }

    protected abstract fun log(
        priority: LogPriority,
        tag: String?,
        message: String?,
        throwable: Throwable?
    )
}
