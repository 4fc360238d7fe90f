package com.norvitix.android.ui.activity.sr1.list

import android.view.View

/** 
 * Toggles visibility of the counter view, after an optional delay.
 */
suspend fun setCounterVisibility(delayMs: Long, fragment: Sr1FilterBarBaseFragment, visible: Boolean) {
    if (delayMs > 0) {
        kotlinx.coroutines.delay(delayMs)
    }
    // Hiding uses INVISIBLE, so the counter keeps its layout space.
    fragment.counterView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
