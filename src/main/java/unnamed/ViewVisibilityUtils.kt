/*
 * Visibility helpers: isVisible and isViewVisible both test for VISIBLE, and both setters write
 * visibility only when it would change.
 */
package unnamed

import android.view.View

fun View.isVisible() = visibility == View.VISIBLE

fun View.setVisibleOrGone(visible: Boolean) {
    if (visible && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!visible && visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.isViewVisible() = visibility == View.VISIBLE

fun View.setVisibleOrInvisible(isShow: Boolean) {
    if (isShow && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!isShow && visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}
