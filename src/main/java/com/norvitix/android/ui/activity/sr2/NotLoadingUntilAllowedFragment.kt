/*
 * Holds a fragment's data load back until allowLoad is called: loadData returns early while the
 * atomic flag is false, and the first allowLoad sets it and loads at once.
 */
package com.norvitix.android.ui.activity.sr2

import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log

import java.util.concurrent.atomic.AtomicBoolean

abstract class NotLoadingUntilAllowedFragment: NorviTixSuperFragment() {

    private val loadAllowed = AtomicBoolean(false)

    final override fun loadData() {
        if (!loadAllowed.get()) {
            Log.v("${javaClass.name} - Not allowed load data yet.")
            return
        }
        performLoadData()
    }

    fun allowLoad() {
        // getAndSet returns the old value, so only the first call that flips the flag to true runs
        // loadData, even if several threads call it at once.
        if (loadAllowed.getAndSet(true)) {
            // already allowed before
        } else {
            loadData()
        }
    }

    companion object {
        const val JS_HIERARCHY = 8
    }

    // Called by loadData() only once loading has been allowed
    protected abstract fun performLoadData()
}
