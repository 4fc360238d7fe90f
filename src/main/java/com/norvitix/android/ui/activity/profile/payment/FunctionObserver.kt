/*
 * Lets a plain function act as a LiveData Observer while exposing it through Kotlin's
 * function-adapter contract.
 */
package com.norvitix.android.ui.activity.profile.payment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData observer, comparing equal by the wrapped function
internal class FunctionObserver(private val function: (Any?) -> Unit):
        Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function(it)
    }

    override fun hashCode(): Int {
        // Hashes the wrapped function, which keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any observer that also exposes a function delegate can compare equal, not only instances of
     * this class.
     */
    override fun equals(obj: Any?): Boolean =
            obj is Observer<*> &&
                    obj is FunctionAdapter &&
                    getFunctionDelegate() == obj.getFunctionDelegate()
}
