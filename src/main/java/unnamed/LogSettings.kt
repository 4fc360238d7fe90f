/*
 * Global log switch and level, on at LEVEL_INFO by default.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.LogLevel

object LogSettings {
    var enabled: Boolean = true
    var level: LogLevel = LogLevel.LEVEL_INFO
}
