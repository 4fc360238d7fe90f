/*
 * Declares one callback that receives an integer index through await.
 */
package unnamed

interface PointerAwaiter {
    fun await(index: Int)
}
