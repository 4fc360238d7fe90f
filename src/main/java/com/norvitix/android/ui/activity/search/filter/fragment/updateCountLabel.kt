/*
 * Writes a result count into the footer title only while the footer's countView is not visible;
 * otherwise the call does nothing.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View
import unnamed.ResultCountUpdater

internal fun updateCountLabel(fragment: FilterFragment, count: Int?) {
    val binding = fragment.binding
    if (binding.footerBinding.countView.visibility != View.VISIBLE)
        ResultCountUpdater.updateResultCount(fragment.binding.footerBinding.titleView, count)
}
