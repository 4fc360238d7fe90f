package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for the video editor SDK's missing PanelHolder (outside code, not served by any
 * registry; written from unnamed.BottomPanel): shows and hides the function bar's container and
 * closes the option panel open over it.
 */
interface PanelHolder {
    fun showFuncBar(containerViewId: Int, activity: FragmentActivity)

    fun hideFuncBar()

    fun closeOptPanel()
}
