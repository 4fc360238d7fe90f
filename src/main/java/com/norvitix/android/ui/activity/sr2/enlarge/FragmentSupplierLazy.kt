/*
 * Wraps a ViewModelStoreOwner producer so that each invoke calls it again through ownerProducer,
 * without caching the result.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.lifecycle.ViewModelStoreOwner

class FragmentSupplierLazy(private val supplier: () -> ViewModelStoreOwner) : () ->
    ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer()
  }

  fun ownerProducer(): ViewModelStoreOwner {
    return supplier.invoke()
  }
}
