package com.norvitix.android.ui.activity.search.quicksearch.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves a fragment-scoped `by viewModels()` delegate to the lazily
 * produced owner's [ViewModelStore].
 */
internal fun viewModelStoreFor(owner: Lazy<ViewModelStoreOwner>): ViewModelStore =
    owner.value.viewModelStore
