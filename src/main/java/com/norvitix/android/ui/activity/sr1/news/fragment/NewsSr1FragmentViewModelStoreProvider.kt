/*
 * Function object that returns the viewModelStore of a lazily resolved owner, resolving the owner
 * on first invoke.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NewsSr1FragmentViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
