package unnamed

import android.widget.Button

/**
 * Stand-in for the video editor SDK's missing EditorUIConfig (outside code, not served by any
 * registry): the host's UI customisation. Nothing is customised here: buttons keep the layout's
 * colours and the close icon is the layout's (resource 0).
 */
object EditorUIConfig {
    private val mainFragmentSetting = MainFragmentSetting()

    fun setMaterialThemeHighEmphasisButtonColor(button: Button) {}

    fun getMainFragmentSetting() = mainFragmentSetting

    class MainFragmentSetting {
        fun getCloseIconRes(): Int = 0
    }
}
