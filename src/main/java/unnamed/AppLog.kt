/*
 * Sends application log lines through one replaceable sink, behind a single on/off switch. Every
 * logging method first checks the switch, then builds a line from a tag and message and passes it
 * to the sink's info, debug or error call. The sink, the switch and the default tag are shared
 * process-wide state, so a setter call changes the output of all later calls from any caller.
 */
package unnamed

import kotlin.jvm.JvmStatic

object AppLog {
    /**
     * Starts as console output; while enabled, every method writes to whichever sink was set most recently.
     */
    private var sink : LogSink = ConsoleImpl
    /**
     * Works as the enabled flag despite its name. Each logging method returns early when it is
     * false, so output is on by default and setEnabled(false) silences every method.
     */
    private var isRelease = true
    /**
     * Used by the overloads that take no tag. These join the tag and message with one space, while
     * the explicit-tag overloads use two.
     */
    private var defaultTag : String = "Davinci-Editor"

    @JvmStatic
    fun setSink(sink: LogSink) {
        this.sink = sink
    }

    @JvmStatic
    fun setEnabled(enable: Boolean) {
        isRelease = enable
    }

    fun setTag(tag: String) {
        defaultTag = tag
    }

    /**
     * 打印info，包含tag+message
     */
    @JvmStatic
    fun info(tag: String, message: String) {
        if (!isRelease) return
        sink.info("$tag  $message")
    }

    /**
     * 打印info，仅包含message
     */
    @JvmStatic
    fun info(message: String) {
        if (!isRelease) return
        sink.info(message)
    }

    /**
     * 打印error，包含tag+message
     */
    @JvmStatic
    fun error(tag: String, message: String) {
        if (!isRelease) return
        sink.error("$tag  $message")
    }

    /**
     * 打印error，包含默认tag+message
     */
    @JvmStatic
    fun error(message: String) {
        if (!isRelease) return
        sink.error("$defaultTag $message")
    }

    /**
     * 打印debug，包含tag+message
     */
    @JvmStatic
    fun debug(tag: String, message: String) {
        if (!isRelease) return
        sink.debug("$tag  $message")
    }

    /**
     * 打印debug，包含默认tag+message
     */
    @JvmStatic
    fun debug(message: String) {
        if (!isRelease) return
        sink.debug("$defaultTag $message")
    }

    /**
     * 打印 error，包含tag+message，不带Throwable
     */
    @JvmStatic
    fun errorDetail(tag: String, message: String?) {
        if (!isRelease) return
        // The string template turns a null message into the text "null", e.g. errorDetail("A",
        // null) sends "A  null".
        sink.error("$tag  $message", null)
    }

    /**
     * 打印 error，包含默认tag+message，不带Throwable
     */
    @JvmStatic
    fun errorDetail(message: String?) {
        if (!isRelease) return
        sink.error("$defaultTag $message", null)
    }

    /**
     * 打印Exception，tag为空时使用默认tag
     */
    @JvmStatic
    fun error(tag: String? = null, throwable: Throwable?) {
        // Only the tag is passed as the message text here; the throwable carries all the detail.
        val logTag = tag ?: defaultTag
        if (!isRelease) return
        sink.error(logTag, throwable)
    }

    /**
     * 输出包含tag的Exception
     */
    @JvmStatic
    fun errorWithThrowable(tag: String, message: String? = null, throwable: Throwable?) {
        if (!isRelease) return
        sink.error("$tag  $message", throwable)
    }

    /**
     * 打印包含默认tag的Exception
     */
    @JvmStatic
    fun error(throwable: Throwable?) {
        if (!isRelease) return
        sink.error(defaultTag, throwable)
    }

    /**
     * 空实现，不输出任何内容
     */
    @JvmStatic
    fun verify(tag: String) {
    }
}
