package com.norvitix.android.ui.activity.review.shortreview.v2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CreateShortReviewFragment : BaseCreateShortReviewFragment() {

    /**
     * Equality and hashing come from the wrapped function, so two wrappers around the same
     * function compare equal and hash alike.
     */
    private class FunctionObserver internal constructor(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }
}
