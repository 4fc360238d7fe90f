/*
 * Describes a socket session with an adjustable interval and timeout in milliseconds. It is
 * started with optional extensions, and its close reason arrives as a Deferred.
 */
package unnamed

import io.ktor.websocket.CloseReason
import kotlinx.coroutines.Deferred

interface ManagedSocketSession: BaseSocketSession {

    fun intervalMillis(): Long

    fun timeoutMillis(): Long

    @InternalUse
    fun start(extensions: List<SessionExtension<*>> = emptyList())

    fun closeReason(): Deferred<CloseReason>

    fun setIntervalMillis(millis: Long)

    fun setTimeoutMillis(millis: Long)

}
