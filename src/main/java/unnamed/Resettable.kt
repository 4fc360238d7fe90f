/*
 * Declares a single reset operation for implementing classes to provide.
 */
package unnamed

interface Resettable {

    fun reset()

}
