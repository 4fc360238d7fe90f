/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each value on to it.
 */
package com.norvitix.android.ui.activity.sr1.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class OrPayObserverAdapter(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(content: Any?) {
        callback.invoke(content)
    }

    /**
     * Equality and hashCode both follow the wrapped lambda, so two adapters around the same lambda
     * count as equal.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
}
