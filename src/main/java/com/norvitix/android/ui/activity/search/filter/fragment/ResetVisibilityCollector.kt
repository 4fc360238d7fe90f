/*
 * Shows the header's reset button for true and sets it to GONE for false.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View

class ResetVisibilityCollector(private val fragment: NewsFilterFragment) {
    suspend fun collect(showReset: Boolean) {
        fragment.binding.headerBar.resetButton.visibility =
            if (showReset) View.VISIBLE else View.GONE
    }
}
