/*
 * Wraps a function returning a ViewModelStoreOwner, so each invoke calls it again.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import androidx.lifecycle.ViewModelStoreOwner

class InitRecordTimeStamp(private val states: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner{
    override operator fun invoke(): ViewModelStoreOwner = states()
}
