/*
 * A predicate that tells whether one non-null item matches.
 */
package unnamed

interface ItemMatcher<DATA : Any> {
    fun matches(item: DATA): Boolean
}
