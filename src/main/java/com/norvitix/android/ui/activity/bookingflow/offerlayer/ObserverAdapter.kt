/*
 * Adapts a plain function to the Observer interface and forwards each change to that function. Two
 * adapters that wrap the same function hash alike and compare equal.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality follows the wrapped function.
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Uses the same key as equals, so equal adapters always share a hash.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Accepts any Observer that is also a FunctionAdapter, so a new adapter of the same function
     * matches one already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }
}
