/*
 * Holds one process-wide mutable flag, false until a caller sets it.
 */
package unnamed

object GlobalFlag {
    var isSet = false
}
