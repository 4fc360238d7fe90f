/*
 * Adds one-line helpers for View visibility and enabled state, ImageView alpha and TextView
 * colour, plus dp/px conversions using the system display density.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

fun View.isVisible(): Boolean = visibility == View.VISIBLE

@Suppress("NOTHING_TO_INLINE")
inline fun View.setVisibleIf(isVisible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.setGone() {
    visibility = View.GONE
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.setVisible() {
    visibility = View.VISIBLE
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.setInvisible() {
    visibility = View.INVISIBLE
}

@Suppress("NOTHING_TO_INLINE")
inline fun ImageView.setImageOpaque() {
    imageAlpha = 255
}

@Suppress("NOTHING_TO_INLINE")
inline fun ImageView.setImageTranslucent() {
    // Alpha 100 on the 0 to 255 scale, about 39 percent opacity.
    imageAlpha = 100
}

@Suppress("NOTHING_TO_INLINE")
inline fun TextView.setTextWhite() {
    setTextColor(Color.WHITE)
}

@Suppress("NOTHING_TO_INLINE")
inline fun TextView.setTextGray() {
    setTextColor(Color.GRAY)
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.enable() {
    isEnabled = true
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.disable() {
    isEnabled = false
}

/**
 * Read from the system resources on each access, not from an activity's configuration.
 */
private val density
    get() = Resources.getSystem().displayMetrics.density

/**
 * Adding 0.5 rounds positive results to nearest: 3 dp at density 2.625 gives 8.375, so 8;
 * negatives truncate toward zero instead, -3 gives -7.
 */
fun dpToPx(dp: Int): Int = (dp * density + 0.5f).toInt()

fun pxToDp(px: Int): Int = (px / density + 0.5f).toInt()

/**
 * The Float variants return the raw product or quotient without rounding.
 */
fun dpToPx(dp: Float): Float = (dp * density)

fun pxToDp(px: Float): Float = (px / density)
