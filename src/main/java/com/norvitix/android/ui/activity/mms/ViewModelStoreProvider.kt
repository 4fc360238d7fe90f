/*
 * Hands out the activity's ViewModelStore, reading it at each invoke rather than capturing it at
 * construction.
 */
package com.norvitix.android.ui.activity.mms

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
