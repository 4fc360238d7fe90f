package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [androidx.lifecycle.ViewModelStore] of a lazily resolved [ViewModelStoreOwner].
 */
internal class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    /**
     * Reading ownerLazy.value here resolves the owner on first call, not at construction.
     * The owner is resolved on first call only, and later calls reuse it.
     */
    override operator fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
