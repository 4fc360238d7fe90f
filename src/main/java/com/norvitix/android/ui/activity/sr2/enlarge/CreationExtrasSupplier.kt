/*
 * Supplies CreationExtras for a view model lookup, preferring the caller's optional supplier and
 * otherwise falling back to defaults from the lazily resolved store owner.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CreationExtrasSupplier(
  private val extrasSupplier: (() -> CreationExtras)?,
  private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val extras: CreationExtras? = extrasSupplier?.invoke()
    if (extras != null) {
      return extras
    }
    // The owner is resolved only when the supplier is absent or returns null, so a non-null extras
    // result never forces the owner to be created.
    val owner: ViewModelStoreOwner = lazy.value
    val provider: HasDefaultViewModelProviderFactory? = owner as?
        HasDefaultViewModelProviderFactory
    // An owner without a default factory gets CreationExtras.Empty.
    return if (provider != null) provider.defaultViewModelCreationExtras else
        CreationExtras.Empty
  }
}
