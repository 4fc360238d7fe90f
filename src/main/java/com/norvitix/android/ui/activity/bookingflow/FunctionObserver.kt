/*
 * Adapts a Kotlin lambda to a LiveData Observer and forwards each changed value to it.
 */
package com.norvitix.android.ui.activity.bookingflow

import androidx.lifecycle.Observer

private class FunctionObserver<T>(private val handler: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        handler(value)
    }
}
