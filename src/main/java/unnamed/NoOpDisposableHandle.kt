/*
 * A DisposableHandle whose dispose does nothing, for callers that require a handle.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

object NoOpDisposableHandle : DisposableHandle {
    override fun dispose() {
    }

    override fun toString(): String = "NonDisposableHandle"
}
