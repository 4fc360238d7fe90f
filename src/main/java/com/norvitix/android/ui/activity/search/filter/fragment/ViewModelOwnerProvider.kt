/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner and throws if it is null or
 * another type.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val provider: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
