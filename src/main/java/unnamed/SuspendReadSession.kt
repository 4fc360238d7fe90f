/*
 * Extends ReadSession with a suspending wait for a requested count.
 */
package unnamed

@Deprecated(message = "Use read { } instead.")
interface SuspendReadSession : ReadSession {

    suspend fun awaitAvailable(count: Int): Boolean
}
