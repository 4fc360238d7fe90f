package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner]
 * for [OfferSr1Fragment]'s view models.
 */
internal class OfferSr1FragmentViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the value resolves the lazy owner on the first call, not when this provider is
        // built.
        return owner.value.viewModelStore
    }
}
