/*
 * Declares a one-method callback for a new integer size, so it can be written as a lambda.
 */
package unnamed

fun interface SizeListener {
    fun onSizeChanged(size: Int)
}
