/*
 * Deprecated readable state whose await suspends and returns a Boolean; callers should use read {
 * } instead.
 */
package unnamed

@Deprecated(message = "Use read { } instead.")
interface AwaitableState : ReadableState {
    suspend fun await(index: Int = 1): Boolean
}
