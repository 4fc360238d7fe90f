package com.norvitix.android.ui.activity.sr1.list

import android.view.View
import android.widget.TextView

/** 
 * Shows the view when visible is true, otherwise hides it (GONE).
 */
fun applyVisibility(visible: Boolean, view: TextView) {
    // GONE, unlike INVISIBLE, frees the view's layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
