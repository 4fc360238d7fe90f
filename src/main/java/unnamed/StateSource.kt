/*
 * Contract for a source that can be cleared and reports a nullable SourceState.
 */
package unnamed

interface StateSource {
    fun clear()
    fun getState(): SourceState?
}
