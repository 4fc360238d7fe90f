/*
 * A single-method contract for switching an implementer's enabled state on or off.
 */
package unnamed

interface Switchable {
    fun setEnabled(enabled: kotlin.Boolean)
}
