/*
 * Holds a paging position made of a version, a cursor string and a sorting position, all nullable.
 */
package unnamed

open class PagingCursor(
    open var version: String? = null,
    open var cursor: String? = null,
    open var sorting_position: String? = null
)
