/*
 * Turns a one-argument Kotlin function into a LiveData Observer that passes each changed value
 * straight to that function.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
  override fun onChanged(value: Any?) {
    return function.invoke(value)
  }

  override final fun getFunctionDelegate(): Function<*> {
      return function as Function<*>
    }

  /**
   * Equality and hashing depend only on the wrapped function, so two adapters built around the
   * same function compare and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
