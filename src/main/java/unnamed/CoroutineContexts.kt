/*
 * Returns the calling coroutine's MDC logging context, or an empty context when none is installed.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.slf4j.MDCContext

suspend fun contextOrEmpty(): CoroutineContext {
    val context = coroutineContext[MDCContext.Key] ?: EmptyCoroutineContext

    return context
}
