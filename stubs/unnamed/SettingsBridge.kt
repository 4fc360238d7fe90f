package unnamed

/**
 * Stand-in for the video editor SDK's missing SettingsBridge (outside code, not served by any
 * registry): hands the editor settings to the NLE engine, which is not built; it keeps what it is
 * given.
 */
object SettingsBridge {
    @Volatile
    var logEnabled = false
        private set
    private val settings = HashMap<String, String>()

    fun setLogEnabled(enabled: Boolean) { logEnabled = enabled }

    fun putSettings(name: String, serialized: String) { settings[name] = serialized }
}
