package com.norvitix.android.ui.activity.sr1.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the CreationExtras for a lazily created ViewModel: the producer's extras if it gives any,
 * else the owner's default extras, else empty extras.
 */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // A non-null producer wins outright; the lazy owner is only forced when no producer is
        // given.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerLazy.value

            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Owners without default extras get empty extras instead of failing.
                CreationExtras.Empty
            }
        }
    }
}
