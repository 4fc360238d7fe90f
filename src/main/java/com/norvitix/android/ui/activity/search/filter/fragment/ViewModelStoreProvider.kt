package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [androidx.lifecycle.ViewModelStore] of a lazily resolved [ViewModelStoreOwner].
 */
internal class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) {

    /**
     * Reading ownerLazy.value here resolves the owner on first call, not at construction.
     */
    operator fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
