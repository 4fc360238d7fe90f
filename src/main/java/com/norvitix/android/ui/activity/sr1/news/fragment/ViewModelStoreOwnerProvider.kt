/*
 * On each call, casts the source's result to ViewModelStoreOwner, throwing ClassCastException when
 * it isn't one.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val source: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return source() as ViewModelStoreOwner
    }
}
