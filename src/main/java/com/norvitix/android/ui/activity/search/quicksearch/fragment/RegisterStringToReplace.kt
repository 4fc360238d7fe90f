/*
 * Supplies the CreationExtras used to build a view model; invoke and creationExtras give the same
 * result, picking one of three sources in order.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RegisterStringToReplace(private val block: (() -> CreationExtras)?, private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras{
    override operator fun invoke(): CreationExtras = creationExtras()
    fun creationExtras(): CreationExtras {
        // Prefer the caller's extras, then the owner's defaults, then empty extras.
        block?.invoke()?.let {
            return it
        }
        // The lazy owner is read only when no block was given, so it is not created otherwise.
        val owner = lazyOwner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

}
