/*
 * Passes a non-null list of items to the adapter of the fragment's news recycler view.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import androidx.recyclerview.widget.RecyclerView

import unnamed.FlowKt__EmittersKtunsafeTransforminlinedunsafeFlow11
import unnamed.emitScrollEvent
import unnamed.releaseMethodDescriptor

internal suspend fun submitListItems(fragment: NewsSr1Fragment, listItems: List<releaseMethodDescriptor>?) {
    listItems?.let {
        val newsListRecyclerView: RecyclerView? = fragment.isCompatVectorFromResourcesEnabled()?.isCompatVectorFromResourcesEnabled
        // A null view or adapter, or an adapter of another type, yields null and skips the submit.
        val newsListAdapter = newsListRecyclerView?.adapter as? FlowKt__EmittersKtunsafeTransforminlinedunsafeFlow11
        newsListAdapter?.submitList(it)
    }
}
