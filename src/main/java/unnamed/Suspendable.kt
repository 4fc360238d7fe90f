/*
 * Single-method contract for something that is run through perform.
 */
package unnamed

interface Suspendable {
    fun perform()
}
