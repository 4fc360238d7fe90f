/*
 * Wraps a caller's CoroutineContext as an element of another context, found again through the
 * companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextHolder(val callContext: CoroutineContext) : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ContextHolder>

    override val key: CoroutineContext.Key<*> get() = Key

}
