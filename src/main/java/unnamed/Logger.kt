/*
 * Contract for tagged logging with an on/off switch and error reports.
 */
package unnamed

interface Logger {
    fun log(tag: String, msg: String)
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    fun error(tag: String, msg: String)
    fun error(tag: String, msg: String, t: Throwable)
}
