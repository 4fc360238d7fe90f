/*
 * Wraps an owner-producing lambda as a function object; each invoke calls the producer again, so
 * nothing is cached here.
 */
package com.norvitix.android.ui.activity.sr1.list

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStoreOwner returned by the given producer.
 */
class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    fun provideOwner(): ViewModelStoreOwner {
        return ownerProducer()
    }

    override fun invoke(): ViewModelStoreOwner {
        return provideOwner()
    }
}
