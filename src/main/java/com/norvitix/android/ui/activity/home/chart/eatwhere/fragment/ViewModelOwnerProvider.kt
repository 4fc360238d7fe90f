package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelStoreOwner] to scope the ViewModel.
 */
class ViewModelOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Calls the lambda every time, so no owner is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = provider()
}
