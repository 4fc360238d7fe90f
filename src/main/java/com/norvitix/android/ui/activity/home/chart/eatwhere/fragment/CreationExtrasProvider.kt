/*
 * Supplies CreationExtras by preferring the explicit producer and otherwise falling back to the
 * owner's defaults, resolving the lazy owner only when that fallback runs.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Auxiliary delegate to provide the [CreationExtras] from the owner if available.
 */
class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProvider?.invoke() ?: run {
            val ownerValue = owner.value
            // An owner without a default factory yields CreationExtras.Empty, so creation goes
            // ahead with no extras.
            if (ownerValue is HasDefaultViewModelProviderFactory) {
                ownerValue.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
