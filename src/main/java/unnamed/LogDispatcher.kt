/*
 * Forwards every logging call to all registered LogWriter sinks while acting itself as a single
 * Logger. Sinks are added to or cleared from the list under its lock, and each change publishes a
 * new array snapshot. The logging methods read only that volatile snapshot without locking, so a
 * sink added during a call is seen only by later calls.
 */
package unnamed

import com.volcengine.ck.logkit.LogPriority

/**
 * 日志分发器
 * 用于分发日志到外部设置的sinks
 */
object LogDispatcher : Logger {

    private val sinks = mutableListOf<LogWriter>()

    // Snapshot read lock-free by the logging calls; replaced under the sinks lock.
    @Volatile
    private var sinkArray: Array<LogWriter> = emptyArray()

    @JvmStatic
    fun sinkCount(): Int = sinkArray.size

    override fun debug(tag: String?, message: String) = sinkArray.forEach { it.debug(tag, message) }

    override fun info(tag: String?, message: String) = sinkArray.forEach { it.info(tag, message) }

    override fun warn(tag: String?, message: String) = sinkArray.forEach { it.warn(tag, message) }

    override fun error(tag: String?, message: String) = sinkArray.forEach { it.error(tag, message) }

    override fun error(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) = sinkArray.forEach { it.error(tag, message, throwable) }

    override fun log(
        priority: LogPriority,
        tag: String?,
        message: String
    ) = sinkArray.forEach { it.log(priority, tag, message) }

    /**
     * Concatenates each sink's logs in registration order; with no sinks the result is an empty
     * list.
     */
    override fun getLogs(startTime: Long, endTime: Long): List<String> =
        sinkArray.flatMap { it.getLogs(startTime, endTime) }

    override fun setPriority(priority: LogPriority) =
        sinkArray.forEach { it.setPriority(priority) }

    fun addSink(sink: LogWriter) {
        synchronized(sinks) {
            sinks.add(sink)
            // A new array rather than the list itself, so a call still iterating the old snapshot
            // is unaffected by this change.
            sinkArray = sinks.toTypedArray()
        }
    }

    fun clearSinks() {
        synchronized(sinks) {
            sinks.clear()
            sinkArray = emptyArray()
        }
    }
}
