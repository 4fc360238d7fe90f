package unnamed

/**
 * The editor's dialog settings (EditorDialog reads them): whether a dialog may show its close
 * button, on unless a host turns it off.
 */
class DialogSettings private constructor() {
    var closeButtonEnabled = true

    fun isCloseButtonEnabled() = closeButtonEnabled

    companion object {
        private val instance = DialogSettings()

        @JvmStatic
        fun getInstance() = instance
    }
}
