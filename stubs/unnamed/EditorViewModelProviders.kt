package unnamed

/**
 * Stand-in for the video editor SDK's missing EditorViewModelProviders (outside code, not served by
 * any registry): hands the editor's panels the host's UI config (theme colour, icons); no host sets
 * one here, so panels get the defaults of EditorUiConfig.
 */
class EditorViewModelProviders {
    var uiConfig = EditorUiConfig()

    fun obtain(): EditorUiConfig = uiConfig

    companion object {
        val instance = EditorViewModelProviders()
    }
}
