/*
 * Chooses the ViewModelProvider.Factory for a view model: the lazily resolved owner's default
 * factory if that owner offers one, otherwise the fragment's own default factory.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class DefaultFactoryProvider(
  private val fragment: Fragment,
  private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> Factory {
  override fun invoke(): Factory {
    return defaultViewModelProviderFactory
  }

  val defaultViewModelProviderFactory: Factory
    get() {
      // Each read of this property goes through the Lazy, so the owner is created on the first
      // read and reused afterwards.
      val owner: ViewModelStoreOwner = lazy.value
      val hasDefaultFactory: HasDefaultViewModelProviderFactory? = owner as?
          HasDefaultViewModelProviderFactory
      // Example: a Fragment or ComponentActivity owner provides its own factory, while an owner
      // that only implements ViewModelStoreOwner falls back to this fragment's factory.
      return if (hasDefaultFactory != null) {
        hasDefaultFactory.defaultViewModelProviderFactory
      } else fragment.defaultViewModelProviderFactory
    }
}
