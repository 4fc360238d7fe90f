/*
 * View visibility helpers. The Boolean setter maps false to GONE rather than INVISIBLE, so a
 * hidden view also gives up its layout space.
 */
package unnamed

import android.view.View

/**
 * 是否可见
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * 是否显示
 */
fun View.setVisibility(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 设为 GONE
 */
fun View.setGone() {
    this.visibility = View.GONE
}

/**
 * 设为 VISIBLE
 */
fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * 设为 INVISIBLE
 */
fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}
