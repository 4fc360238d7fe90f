/*
 * Extension helpers for Android views that toggle visibility, trigger haptic feedback without
 * letting exceptions escape, and measure a view's screen position relative to the activity's
 * content root.
 */
package unnamed

import android.app.Activity
import android.util.Size
import android.view.View
import android.view.ViewGroup

val View.isVisible: Boolean get() = (visibility == View.VISIBLE)

fun View.setVisibleOrHidden(visible: Boolean) {
    // False maps to GONE, not INVISIBLE, so the hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.performHaptic(feedbackConstant: Int): Boolean {
    return try {
        performHapticFeedback(feedbackConstant)
    } catch (_: Throwable) {
        false
    }
}

fun View.performHaptic(feedbackConstant: Int, flags: Int): Boolean {
    return try {
        performHapticFeedback(feedbackConstant, flags)
    } catch (_: Throwable) {
        false
    }
}

fun View.getOffsetFromRoot(): Size {
    val rootLoc = intArrayOf(0, 0)
    val container = (context as? Activity)?.findViewById<ViewGroup?>(android.R.id.content)
    // Falls back to the view's root view when the context is not an Activity or the content
    // container has no child.
    container?.getChildAt(0)?.getLocationOnScreen(rootLoc) ?: rootView.getLocationOnScreen(rootLoc)
    val selfLoc = intArrayOf(0, 0)
    getLocationOnScreen(selfLoc)
    val offset = intArrayOf(0, 0)
    // Example: a view at (120, 300) with the root at (0, 80) gives Size(120, 220), with x as width
    // and y as height.
    offset[0] = selfLoc[0] - rootLoc[0]
    offset[1] = selfLoc[1] - rootLoc[1]
    return Size(offset[0], offset[1])
}
