/*
 * Wraps a one-argument function as a lifecycle Observer that forwards each change to it, and
 * exposes that function as its delegate so equality follows the wrapped function.
 */
package com.norvitix.android.ui.activity.voting

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(any: Any?) = function(any)

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal.
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Hashing the same delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
