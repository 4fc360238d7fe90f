/*
 * Keeps editor settings in one in-memory map shared by a provider and a reader. install registers
 * the provider with the container, passes the log flag to the bridge, then serializes the whole
 * map for the bridge.
 */
package unnamed

import com.ss.ugc.android.editor.core.settings.SettingsKey

/**
 * 全局设置
 */
object EditorSettings {
    const val kvSettingsName = "KVSettings"
    private val settings = hashMapOf<String, Any>()
    private val provider = MapSettingsProvider(settings)
    private val iterator = MapSettingsReader(settings)

    fun install(diContainer: DependencyContainer) {
        diContainer.register(provider)
        // The flag passed here is whatever putSetting yields for ENABLE_LOG with true supplied.
        SettingsBridge.setLogEnabled(putSetting(SettingsKey.ENABLE_LOG, true))
        val serializedSettings = serializedSettings()
        if (serializedSettings != null) {
            SettingsBridge.putSettings(kvSettingsName, serializedSettings)
        }
    }

    fun <T : Any> putSetting(key: SettingsKey, value: T): T {
        return iterator.getOrDefault(key, value)
    }

    fun <T> getSetting(key: SettingsKey): T {
        return iterator.get(key)
    }

    private fun serializedSettings(): String? {
        return SettingsSerializer.serialize(settings)
    }
}
