/*
 * Ties a ViewModel's onCleared to a LifecycleOwner instead of leaving it to a store. On
 * construction it either clears at once, if the owner is already DESTROYED, or registers for
 * ON_DESTROY, which clears and then unregisters.
 */
package com.ss.android.ugc.tools.view.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

abstract class HumbleViewModel(
        private val lifecycleOwner: LifecycleOwner
) : ViewModel(), LifecycleObserver {

    private var destroyed: Boolean = false

    init {
        observeLifecycle()
    }

    private fun observeLifecycle() {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroy()
        } else {
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        destroy()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * The destroyed flag makes onCleared run at most once.
     */
    private fun destroy() {
        if (destroyed) {
            return
        }
        destroyed = true
        onCleared()
    }

    protected fun isDestroyed() = destroyed

}
