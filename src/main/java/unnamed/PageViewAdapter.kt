/*
 * Open PageAdapter for Page items, built from a function that creates a PageView.
 */
package unnamed

open class PageViewAdapter(pageViewProvider: (Int, Page) -> PageView<Page>) : PageAdapter<Page>(pageViewProvider)
