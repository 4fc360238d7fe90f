package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store owner given by the wrapped provider.
 * () -> ViewModelStoreOwner
 */
class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped provider on every invocation, so no owner is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = provider()
}
