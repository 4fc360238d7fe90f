/*
 * Holds the log directory, the priority (DEBUG unless given) and the LogImp list.
 */
package unnamed

import com.volcengine.ck.logkit.LogPriority

import java.io.File

data class LogConfig(
    val logDir: File?,
    val logPriority: LogPriority = LogPriority.DEBUG,
    val logImps: List<LogImp>
)
