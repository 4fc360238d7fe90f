package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the default ViewModelProvider.Factory of the lazily resolved
 * ViewModelStoreOwner, falling back to the fragment's own default factory
 * when the owner has none.
 */
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazy.value resolves the owner on the first call, not at construction.
        val owner = lazy.value
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        // Owners that lack HasDefaultViewModelProviderFactory fall back to the fragment's own
        // factory.
        return hasDefaultFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
