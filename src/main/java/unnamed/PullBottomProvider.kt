/*
 * Contract for producing a string from a pull source, a timeout and a host.
 */
package unnamed

interface PullBottomProvider {
    fun provide(source: PullSource, timeout: Long, host: PullHost): String
}
