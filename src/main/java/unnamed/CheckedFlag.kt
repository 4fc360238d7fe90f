/*
 * Holds one boolean flag that starts false and is set or cleared only through these calls.
 */
package unnamed

class CheckedFlag {
    private var checked = false
    fun markChecked() {
        checked = true
    }

    fun markUnchecked() {
        checked = false
    }

    fun isChecked(): Boolean {
        return checked
    }
}
