/*
 * A sort order whose string form is the bare column for ascending, or the column followed by DESC.
 */
package unnamed

/**
 * 排序
 */
sealed class SortOrder {
    abstract val column: String

    override fun toString(): String {
        return when (this) {
            is Asc -> column
            is Desc -> "$column DESC"
        }
    }

    class Asc(override val column: String) : SortOrder()
    class Desc(override val column: String) : SortOrder()
}
