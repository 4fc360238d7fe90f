package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * What a framed dialog (BaseFramedDialog) is built from, written from that one user: the frame
 * layout, the item layout, and the view of the item that the frame is inflated into.
 */
interface DialogLayoutProvider {
    val layoutId: Int
    val itemLayoutId: Int
    fun findTabContainer(itemView: View): ViewGroup
}
