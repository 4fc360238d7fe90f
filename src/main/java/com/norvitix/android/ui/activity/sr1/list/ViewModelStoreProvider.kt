/*
 * Supplies a ViewModelStore on demand, reading the lazy owner at each invoke rather than when the
 * provider is built.
 */
package com.norvitix.android.ui.activity.sr1.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
