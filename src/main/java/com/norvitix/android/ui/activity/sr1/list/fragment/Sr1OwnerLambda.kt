package com.norvitix.android.ui.activity.sr1.list.fragment

import androidx.lifecycle.ViewModelStoreOwner

/** Sr1OwnerLambda — returns the ViewModelStoreOwner produced by the wrapped function. */
class Sr1OwnerLambda(private val block: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
	/**
	 * Calls the block on every invoke; nothing is cached here.
	 */
	override fun invoke(): ViewModelStoreOwner = block()
}
