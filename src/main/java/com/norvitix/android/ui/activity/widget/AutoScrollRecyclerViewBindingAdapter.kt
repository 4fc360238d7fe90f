/*
 * Exposes three data binding attributes on AutoScrollRecyclerView, and each one passes the bound
 * value to the view.
 */
package com.norvitix.android.ui.activity.widget

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object AutoScrollRecyclerViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("isAutoScroll")
    fun AutoScrollRecyclerView.isAutoScroll(enable: Boolean) {
        // This sets the LiveData instead of calling start or stop, so the view's observer decides
        // which one runs.
        this.isAutoScroll.value = enable
    }

    @JvmStatic
    @BindingAdapter("autoScrollInterval")
    fun AutoScrollRecyclerView.autoScrollInterval(timeInMs: Long) {
        setAutoScrollInterval(timeInMs)
    }

    @JvmStatic
    @BindingAdapter("autoScrollItemCount")
    fun AutoScrollRecyclerView.autoScrollItems(count: Int) {
        setAutoScrollItemCount(count)
    }
}
