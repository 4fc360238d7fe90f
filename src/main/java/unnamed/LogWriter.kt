/*
 * Defines a logger: key-value entries with or without a throwable, a priority setting, logging by
 * priority or level, and reading stored logs between a start and an end time.
 */
package unnamed

import com.volcengine.ck.logkit.LogPriority

interface LogWriter {
    fun put(
        key: String,
        value: String
    )

    fun put(
        key: String,
        value: String,
        exception: Throwable
    )

    fun setPriority(priority: LogPriority)

    fun log(
        priority: LogPriority,
        tag: String,
        msg: String
    )

    fun debug(
        tag: String,
        msg: String
    )

    fun info(
        tag: String,
        msg: String
    )

    fun record(
        tag: String,
        msg: String
    )

    fun readLogs(
        startTime: Long,
        endTime: Long
    ): List<String>
}
