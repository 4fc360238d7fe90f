/*
 * Groups the ve, editor and optional music configs, with logging defaulting to DEBUG and one
 * DefaultLogger.
 */
package unnamed

import com.volcengine.ck.logkit.LogPriority

data class CKSDKConfig(
    val veConfig: VeConfig,
    val editorConfig: EditorConfig,
    val musicConfig: MusicConfig?,
    val logConfig: LogConfig = LogConfig(null, LogPriority.DEBUG, listOf(DefaultLogger()))
)
