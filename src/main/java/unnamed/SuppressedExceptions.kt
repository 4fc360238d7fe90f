/*
 * Attaches one exception to another as suppressed through a method looked up by reflection once,
 * on first use.
 */
package unnamed

import java.lang.reflect.Method

// Resolved reflectively; null when Throwable.addSuppressed is not available.
private val addSuppressedMethod: Method? by lazy {
    try {
        Throwable::class.java.getMethod(
            "addSuppressed",
            Throwable::class.java
        )
    } catch (t: Throwable) {
        null
    }
}

fun addSuppressed(thrown: Throwable, suppressed: Throwable) {
    // When the lookup failed, the safe call skips the invoke, so nothing is attached.
    addSuppressedMethod?.invoke(thrown, suppressed)
}
