/*
 * Returns the view model store of the lazily resolved owner, so the owner is resolved only when
 * the store is first requested.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelStore] from the owner.
 */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
