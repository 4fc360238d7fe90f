/*
 * Creates a RelativeLayout overlay sized to match its parent and adds it to that parent as soon as
 * the container is built. Views are then placed on the overlay by removing and re-adding them with
 * new layout parameters.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

class OverlayContainer(val parent: ViewGroup) {
    val overlay = RelativeLayout(parent.context)

    val layoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT
    ).apply {
        addRule(RelativeLayout.ALIGN_LEFT, parent.id)
    }

    init {
        // Property initializers run before this block, so overlay and layoutParams already exist
        // when they are added.
        parent.addView(overlay, layoutParams)
    }

    fun replaceView(view: View?, layoutParams: ViewGroup.LayoutParams) {
        // A null view is ignored; removing first lets a view already on the overlay be re-added
        // with new params.
        view?.run {
            overlay.removeView(view)
            overlay.addView(view, layoutParams)
        }
    }
}
