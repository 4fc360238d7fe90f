package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is not created until a
 * store is first requested.
 */
class ViewModelStoreSupplier(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    val viewModelStore: ViewModelStore = lazy.value
        .viewModelStore
    return viewModelStore
  }
}
