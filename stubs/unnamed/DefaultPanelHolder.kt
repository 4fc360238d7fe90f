package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for the video editor SDK's missing DefaultPanelHolder (outside code, not served by any
 * registry; written from unnamed.BottomPanel): the bar's container is shown and hidden in place, and
 * the option panel, the last fragment pushed on the activity's back stack, is popped to close it.
 */
class DefaultPanelHolder(private val activity: FragmentActivity, val panel: IBottomPanel) : PanelHolder {
    private var container: View? = null

    override fun showFuncBar(containerViewId: Int, activity: FragmentActivity) {
        container = activity.findViewById<View>(containerViewId)?.apply { visibility = View.VISIBLE }
    }

    override fun hideFuncBar() {
        container?.visibility = View.GONE
    }

    override fun closeOptPanel() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }
}
