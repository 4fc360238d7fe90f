/*
 * Base for result callbacks; enabled starts false, and onResult returns a Boolean.
 */
package unnamed

abstract class SharerCallback {
    var enabled = false
    abstract fun onResult(result: CallbackResult): Boolean
}
