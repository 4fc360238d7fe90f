/*
 * For each instance, checkAndMarkShown returns false on the first call and true on every later
 * one.
 */
package unnamed

open class ShowOnceTracker {
    private var hasShown: Boolean = false

    fun checkAndMarkShown(): Boolean {
        if (!hasShown) {
            hasShown = true
            return false
        }
        return true
    }
}
