package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the supplied function on every invoke, so the owner is never cached here.
 */
class ViewModelOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}
