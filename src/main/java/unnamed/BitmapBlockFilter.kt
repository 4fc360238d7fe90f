/*
 * Declares one predicate that decides whether a list of strings matches.
 */
package unnamed

interface BitmapBlockFilter {
    fun matches(items: List<String>): Boolean
}
