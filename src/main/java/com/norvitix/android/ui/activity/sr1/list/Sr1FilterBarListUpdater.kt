/*
 * Pushes a new filter item list into the filter bar adapter. The bar host is shown only when that
 * list has items.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.view.View
import unnamed.Sr1FilterAdapter
import unnamed.Sr1FilterItem

/** 
 * Updates the filter bar entry list.
 */
suspend fun updateFilterBarList(list: List<Sr1FilterItem>?, fragment: Sr1FilterBarBaseFragment) {
    val binding = fragment._binding
    val filterList = binding?.filterBarList
    val adapter = filterList?.adapter as? Sr1FilterAdapter
    // With no binding, or an adapter of another type, nothing changes, not even host visibility. A
    // null list is submitted as empty and hides the host.
    if (adapter != null) {
        adapter.submitList(list ?: emptyList())
        val parent = fragment._binding?.filterBarHost
        parent?.visibility = if (list != null && list.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
