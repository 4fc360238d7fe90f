/*
 * Maps a Boolean to View visibility; false gives GONE, so the hidden view takes no layout space.
 */
package com.norvitix.android.ui.activity.promocode

import android.view.View

val booleanToVisibility: (Boolean) -> Int = { isVisible ->
    if (isVisible) View.VISIBLE else View.GONE
}
