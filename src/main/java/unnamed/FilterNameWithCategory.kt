/*
 * Value holder pairing a filter name with a nullable category.
 */
package unnamed

data class FilterNameWithCategory(
    val filterName: String,
    val category: String?
)
