/*
 * Reads typed settings from a HashMap keyed by SettingsKey.name. One overload falls back to a
 * default and the other falls back to null. Any exception raised while reading is logged under TAG
 * rather than thrown.
 */
package unnamed

import com.ss.ugc.android.editor.core.settings.SettingsKey

class MapKeyValueReader(private val settingsMap: HashMap<String, Any>) : KeyValueReader {
    @Suppress(
        "TooGenericExceptionCaught",
        "SwallowedException",
        "UNCHECKED_CAST",
    )
    override fun <T : Any> get(
        key: SettingsKey,
        tDefault: T
    ): T {
        // The default is returned when the key is absent or the read fails.
        var result: T = tDefault
        if (settingsMap.containsKey(key.name)) {
            try {
                // T is erased, so this cast is not checked here. A value of another type is
                // returned and fails only where the caller uses it as T.
                result = settingsMap[key.name] as T
            } catch (excep: Exception) {
                EditorLog.log(TAG, "get::key=$key, error cause = ${excep.message}")
            }
        }
        return result
    }

    @Suppress(
        "TooGenericExceptionCaught",
        "SwallowedException",
        "UNCHECKED_CAST",
    )
    /**
     * Returns null when the key is absent or the read throws.
     */
    override fun <T : Any> get(key: SettingsKey): T? {
        if (settingsMap.containsKey(key.name)) {
            try {
                return settingsMap[key.name] as T
            } catch (excep: Exception) {
                EditorLog.log(TAG, "get::key=$key, error cause = ${excep.message}")
            }
        }
        return null
    }

    companion object {
        const val TAG = "KVReaderImpl"
    }
}
