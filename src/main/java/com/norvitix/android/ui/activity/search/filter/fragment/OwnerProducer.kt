package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces a [ViewModelStoreOwner] by delegating to the provided [producer] function.
 */
internal class OwnerProducer(private val producer: () -> Any?) {

    operator fun invoke(): ViewModelStoreOwner {
        // Unchecked cast: a producer returning a non-owner throws ClassCastException here.
        return producer() as ViewModelStoreOwner
    }
}
