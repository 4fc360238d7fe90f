/*
 * Shows the footer when show is true, otherwise sets it GONE so it takes no layout space.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View

internal fun showResetAction(fragment: FilterFragment, show: Boolean) {
    fragment.binding.footerBinding.footerView.visibility = if (show) View.VISIBLE else View.GONE
}
