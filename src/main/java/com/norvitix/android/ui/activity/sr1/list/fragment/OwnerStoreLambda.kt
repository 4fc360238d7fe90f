/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on first call.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreLambda(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
