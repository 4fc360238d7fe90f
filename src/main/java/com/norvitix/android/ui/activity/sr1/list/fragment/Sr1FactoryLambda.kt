/*
 * Supplies the view model factory as a function value and picks between the owner's default
 * factory and the fragment's.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Sr1FactoryLambda — Sr1FilterLayerFragment: prefers the owner's default factory, else the fragment's. */
class Sr1FactoryLambda(
	private val fragment: Fragment,
	private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		// Reading the lazy value creates the owner on the first invoke, so invoke should only run
		// once that owner can be produced.
		val owner = lazyOwner.value
		// A non-null owner factory wins; if the owner lacks one, the fragment's default factory is
		// returned instead.
		return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
