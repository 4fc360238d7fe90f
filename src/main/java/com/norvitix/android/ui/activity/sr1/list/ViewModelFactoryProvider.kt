/*
 * Chooses the ViewModel factory, as a function object for lazy ViewModel creation: the owner's
 * default factory when it has one, otherwise the fragment's own default factory.
 */
package com.norvitix.android.ui.activity.sr1.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the owner's default ViewModel factory, falling back to the fragment's.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    fun provideFactory(): ViewModelProvider.Factory {
        // Reading the Lazy creates the owner on the first call and reuses it afterwards.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }

    override fun invoke(): ViewModelProvider.Factory {
        return provideFactory()
    }
}
