/*
 * Maps a true state to style W20B and false to style DGY20B.
 */
package com.norvitix.android.ui.activity.promocode

import com.norvitix.android.R

internal object BooleanStyleSelector : (Boolean) -> Int? {
    override fun invoke(state: Boolean): Int? = if (state) R.style.W20B else R.style.DGY20B
}
