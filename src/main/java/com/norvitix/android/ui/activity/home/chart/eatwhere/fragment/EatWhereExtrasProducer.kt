/*
 * Supplies CreationExtras for ViewModel creation. A non-null result from the given producer wins.
 * Otherwise the fragment owner's default extras are used when it has a default factory, and empty
 * extras when it does not.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class EatWhereExtrasProducer(
    private val fallbackExtras: (() -> CreationExtras)?,
    private val fragmentViewModelOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer, or one that returns null, falls through to the owner lookup.
        fallbackExtras?.invoke()?.let { return it }
        // The lazy owner is resolved only when the producer gave no extras.
        val owner = fragmentViewModelOwner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
