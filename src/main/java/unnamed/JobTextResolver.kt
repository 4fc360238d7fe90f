/*
 * Declares a lookup from a key to display text or to a label.
 */
package unnamed

interface JobTextResolver {
    fun resolveText(key: String): String
    fun resolveLabel(key: String): String
}
