/*
 * Pairs a placeholder string with a predicate that tests a type string.
 */
package unnamed

class PlaceholderFilter(
    val placeholder: String,
    val predicate: (type: String) -> Boolean
)
