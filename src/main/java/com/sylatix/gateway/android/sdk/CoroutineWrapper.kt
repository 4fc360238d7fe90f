/*
 * Runs a suspend operation in a new coroutine scope on a chosen dispatcher, then hands its result,
 * or a caught exception, to callbacks on the main dispatcher. The public io and main overloads
 * only pick the dispatcher and forward to the matching callback overload. The dispatchers provider
 * is used both to launch and to switch back to main.
 */
package com.sylatix.gateway.android.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineWrapper {

    /**
     * Read on every call, so replacing it changes the dispatchers used by all later launches and
     * result deliveries.
     */
    var dispatchers: DispatcherProvider = DefaultDispatcherProvider()

    fun <T> io(
        success: (T) -> Unit,
        error: (Throwable) -> Unit,
        operation: suspend () -> T
    ) {
        callback(dispatchers.io(), success, error, operation)
    }

    fun <T> io(
        function: (T) -> Unit,
        operation: suspend () -> T
    ) {
        callback(dispatchers.io(), function, operation)
    }

    /**
     * The operation itself runs on the main dispatcher, and the callbacks are still delivered
     * through a withContext switch to main.
     */
    fun main(
        success: () -> Unit,
        error: (Throwable) -> Unit,
        operation: suspend () -> Unit
    ) {
        callback(dispatchers.main(), success, error, operation)
    }

    /**
     * There is no try here, so an exception from operation leaves the launched coroutine and
     * function is never called.
     */
    fun <T> callback(
        dispatcher: CoroutineDispatcher,
        function: (T) -> Unit,
        operation: suspend () -> T
    ) {
        CoroutineScope(dispatcher).launch {
            val result = operation()

            withContext(dispatchers.main()) {
                function(result)
            }
        }
    }

    fun <T> callback(
        dispatcher: CoroutineDispatcher,
        success: (T) -> Unit,
        error: (Throwable) -> Unit,
        operation: suspend () -> T
    ) {
        CoroutineScope(dispatcher).launch {
            try {
                val result = operation()

                withContext(dispatchers.main()) {
                    success(result)
                }
            } catch (e: Exception) {
                withContext(dispatchers.main()) {
                    error(e)
                }
            }
        }
    }

    fun callback(
        dispatcher: CoroutineDispatcher,
        success: () -> Unit,
        error: (Throwable) -> Unit,
        operation: suspend () -> Unit
    ) {
        CoroutineScope(dispatcher).launch {
            try {
                operation()

                withContext(dispatchers.main()) {
                    success()
                }
            } catch (e: Exception) {
                withContext(dispatchers.main()) {
                    error(e)
                }
            }
        }
    }
}
