package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>)

        : Function0<ViewModelStore> {

    /**
     * The owner is resolved on first call only, and later calls reuse it.
     */
    override operator fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
