/*
 * Wraps a function as a LiveData Observer whose equality and hash follow that function, so two
 * wrappers around one function count as the same observer.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun hashCode(): Int = function.hashCode()

    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function
}
