/*
 * A coroutine scope that can also report its current ComponentState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface ScopedComponent : CoroutineScope {
    fun state(): ComponentState
}
