/*
 * Holds one process-wide mutable on/off switch that starts as true.
 */
package unnamed

object EnabledFlag {

    var isEnabled = true

}
