package unnamed

import com.ss.ugc.android.editor.core.settings.SettingsKey

/**
 * Stand-in for the video editor SDK's missing MapSettingsReader (outside code, not served by any
 * registry): reads an editor setting from the settings map by its key's name.
 */
class MapSettingsReader(private val settings: HashMap<String, Any>) {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrDefault(key: SettingsKey, default: T): T = (settings[key.name] as? T) ?: default

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: SettingsKey): T = settings[key.name] as T
}
