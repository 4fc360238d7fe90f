/*
 * A process-wide mutable flag that stays off until some caller sets it.
 */
package unnamed

object GlobalSwitch {
    var enabled = false
}
