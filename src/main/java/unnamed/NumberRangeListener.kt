/*
 * Notified with the new NumberRange whenever the range changes.
 */
package unnamed

interface NumberRangeListener {
    fun onRangeChanged(range: NumberRange)
}
