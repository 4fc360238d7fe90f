/*
 * Chooses the CreationExtras for building a view model: the given provider's result wins, then the
 * lazy owner's default extras if that owner offers them, and otherwise CreationExtras.Empty.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class FilterFragmentExtrasProducer(private val creationExtrasProvider: (() -> CreationExtras?)?, private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras{
    override fun invoke(): CreationExtras = createExtras()

    fun createExtras(): CreationExtras {
        // A provider that is present but returns null still falls through to the owner's extras.
        return creationExtrasProvider?.let {
            it()
        } ?: lazy.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else null
        } ?: CreationExtras.Empty
    }

}
