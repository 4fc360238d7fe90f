/*
 * Acts as a function object that resolves creation extras on each call, and reaches the lazily
 * held owner only when the explicit provider is absent or returns null.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the given extras, else the owner's default extras, else empty extras.
 * () -> CreationExtras
 */
class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProvider?.invoke()?.let { return it }
        // Reading the lazy value can initialize the owner, so that happens only on this fallback
        // path.
        val owner = lazyOwner.value
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
