/*
 * Supplies a UserAgent on request through a single method.
 */
package unnamed

interface UserAgentProvider {
    fun getUserAgent(): UserAgent
}
