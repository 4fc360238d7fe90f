package unnamed

import org.json.JSONObject

/**
 * Stand-in for the video editor SDK's missing SettingsSerializer (outside code, not served by any
 * registry): the settings map as a JSON object string (null when it cannot be written).
 */
object SettingsSerializer {
    fun serialize(settings: Map<String, Any>): String? = try {
        JSONObject(settings).toString()
    } catch (e: Exception) {
        null
    }
}
