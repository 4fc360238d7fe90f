/*
 * Extension helpers over ByteInput and BytePacket that report end of input through endOfInput.
 * scheduleIfIdle lets a caller consume a pending head chunk while the input is not yet exhausted.
 */
package unnamed

import kotlin.ReplaceWith

fun ByteInput.isScheduled(): Boolean = endOfInput

/**
 * Returns false right away at end of input, before any head is prepared.
 */
fun ByteInput.scheduleIfIdle(): Boolean {
    if (isScheduled()) return false
    // 预取至少 1 字节的数据块，取到则提交读取并返回 true
    (prepareReadHead(1) ?: return false).let {
        completeReadHead(it)
        return true
    }
}

fun BytePacket.isScheduled(): Boolean = endOfInput

fun BytePacket.isNotScheduled(): Boolean = !isScheduled()

@Deprecated("Use endOfInput property instead", ReplaceWith("endOfInput"))
fun ByteInput.markEndOfInput() {
}

fun BytePacket.markEndOfInput() {
}

@Deprecated("This makes no sense for streaming inputs. Some use-cases are covered by endOfInput property", ReplaceWith("!endOfInput"))
fun ByteInput.streamingCheck() {
}

fun BytePacket.release() {
}
