/*
 * Splits messages longer than maxLength into chunks, preferring a newline at index minBreak or
 * later, and sends each chunk and then the remainder to target.
 */
package unnamed

/**
 * 这个LineSplittingLogger会把超过长度的日志拆分后交给target。
 * 日志超过长度时，就会搜索可用分隔符，有则拆分，否则硬切。切开的部分会单独调用 target.log()
 */
class LineSplittingLogger(
    private val maxLength: Int = 4000,
    private val minBreak: Int = 3000,
    private val target: LogSink = LogSink.DEFAULT
) : LogSink {

    override fun log(message: String) {
        splitAndLog(message)
    }

    private fun splitAndLog(text: String) {
        var remaining = text

        // 日志内容大于maxLength时，从maxLength之前寻找可用分隔符拆分
        while (remaining.length > maxLength) {
            var chunk = remaining.substring(0, maxLength)
            var nextStart = maxLength
            val buffer = chunk.lastIndexOf('\n')

            // With the defaults, a newline at index 3500 gives a 3500-character chunk, and the
            // next chunk starts at 3501 so the newline is dropped; with no such newline, the cut
            // falls at exactly 4000.
            if (buffer >= minBreak) {
                // found newline to break at
                chunk = chunk.substring(0, buffer)
                nextStart = buffer + 1
            }
            // otherwise cut hard at maxLength

            target.log(chunk)
            remaining = remaining.substring(nextStart)
        }

        // 剩余内容不大于maxLength，直接输出
        target.log(remaining)
    }
}
