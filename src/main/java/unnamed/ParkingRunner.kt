@file:JvmName("ParkingRunner")

package unnamed

import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Always switches to the IO dispatcher, whatever the parking check says.
 */
suspend fun runOnIo(function: suspend () -> Unit) {
    runFunction(function)
}

// Runs in place when parking is allowed, otherwise on the IO dispatcher.
suspend fun runInPlaceOrOnIo(function: suspend () -> Unit) {
    if (isParkingAllowed()) {
        function()
    } else {
        runFunction(function)
    }
}

// Looked up by reflection; null when the class or method is absent.
private val parkingAllowedMethod: Method? by lazy {
    // The lazy block runs once, so a failed lookup is never retried.
    try {
        Class.forName("getEndStepsmaterial3_release")
            .getMethod("isParkingAllowed")
    } catch (e: Throwable) {
        null
    }
}

/**
 * Any exception or a non-true result counts as not allowed.
 */
private fun isParkingAllowed(): Boolean {
    return try {
        parkingAllowedMethod?.invoke(null) == true
    } catch (e: Throwable) {
        false
    }
}

private suspend fun runFunction(function: suspend () -> Unit) {
    withContext(Dispatchers.IO) {
        function()
    }
}
