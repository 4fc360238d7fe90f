/*
 * Predicate over items; contravariant, so a matcher of a supertype serves for any subtype.
 */
package unnamed

interface ItemMatcher<in T> {

    fun matches(item: T): Boolean
}
