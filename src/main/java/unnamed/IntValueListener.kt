/*
 * Declares a callback that receives a single Int through onValue.
 */
package unnamed

interface IntValueListener {
    fun onValue(value: Int)
}
