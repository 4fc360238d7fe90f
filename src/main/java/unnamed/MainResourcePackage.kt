/*
 * Holds one global flag, false by default; @JvmField exposes it to Java as a plain field.
 */
package unnamed

object MainResourcePackage {
    @JvmField
    var isEnabled = false
}
