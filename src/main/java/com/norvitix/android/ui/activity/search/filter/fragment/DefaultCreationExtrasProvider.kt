package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Provider that returns the given CreationExtras, else the default ones from the ViewModelStoreOwner, for ViewModel creation.
class DefaultCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * An explicit extras provider always wins, and the owner is only resolved when there is none.
     * An owner without default extras falls back to CreationExtras.Empty.
     */
    override fun invoke() = extrasProvider?.invoke() ?: ownerLazy.value.let {
        (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    } ?: CreationExtras.Empty
}
