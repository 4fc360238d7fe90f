/*
 * Wraps suspend blocks in tracing context elements only when CoroutineTraceConfig reports tracing
 * enabled; otherwise each helper runs the block directly or does nothing.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun <T> runWithDefaultContext(block: suspend () -> T): T {
    if (!CoroutineTraceConfig.isEnabled()) return block()
    // Adding the element to the current context keeps the caller's other context elements while
    // the block runs.
    return withContext(coroutineContext + TraceContextElement()) { block() }
}

suspend fun <T> runWithNamedContext(name: String, block: suspend () -> T): T {
    if (!CoroutineTraceConfig.isEnabled()) return block()
    return withContext(coroutineContext + NamedTraceContextElement(name)) { block() }
}

suspend fun <Element : CoroutineContext.Element> useContextElement(
    key: CoroutineContext.Key<Element>,
    function: Element.() -> Unit
) {
    if (!CoroutineTraceConfig.isEnabled()) return
    coroutineContext[key]?.function()
}
