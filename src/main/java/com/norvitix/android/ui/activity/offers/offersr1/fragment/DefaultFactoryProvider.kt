/*
 * Supplies a ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner, and can be
 * passed wherever a function returning a factory is expected.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 默认工厂提供者
 *
 * 根据 ViewModelStoreOwner 和 Fragment 信息提供默认的 ViewModelProvider.Factory。
 */
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner, and if it offers no default factory, the fragment's
        // own default factory is used.
        return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
