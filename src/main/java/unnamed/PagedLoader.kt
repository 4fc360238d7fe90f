/*
 * Paged-loading hooks: subclasses must set page size and report progress, while the other hooks
 * have defaults.
 */
package unnamed

abstract class PagedLoader {
    open fun isEnabled(): Boolean = true

    open fun getTitle(page: Int): String? = null

    abstract fun setPageSize(size: Int)

    abstract fun onProgress(percent: Int)

    open fun onPageChanged(page: Int) {}
}
