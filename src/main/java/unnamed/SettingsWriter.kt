package unnamed

import com.ss.ugc.android.editor.core.settings.SettingsKey

/**
 * Stand-in for the video editor SDK's missing SettingsWriter (outside code, not served by any
 * registry): writes an editor setting under its key (SettingsStore implements it).
 */
interface SettingsWriter {
    fun <T : Any> putSetting(settingKey: SettingsKey, value: T)
}
