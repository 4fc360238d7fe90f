/*
 * Supplies CreationExtras as a function object and works them out again on each call, from an
 * optional producer or from the lazily obtained owner.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke() = extras

    // Producer first, then the owner's default extras, else empty extras.
    val extras: CreationExtras
        get() {

            // The owner is read only when no producer was passed, and an owner without a default
            // factory gives empty extras.
            return extrasProducer?.invoke()
                ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
