/*
 * Declares a single check of whether a string should be handled.
 */
package unnamed

interface StringPredicate {
    fun shouldHandle(value: String): Boolean
}
