/*
 * A coroutine scope that also exposes a ScopeHost through getHost.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface HostScope : CoroutineScope {
    fun getHost(): ScopeHost
}
