/*
 * Chooses the ViewModelProvider.Factory for a view model: the lazy owner's default factory when
 * that owner provides one, otherwise the fragment's own default factory.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class FilterFragmentViewModelFactoryProducer(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory = createFactory()

    fun createFactory(): ViewModelProvider.Factory {
        // Reading the value initializes the lazy owner if it has not been created yet.
        val storeProducerViewModelStoreOwner = lazy.value
        return (storeProducerViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }

}
