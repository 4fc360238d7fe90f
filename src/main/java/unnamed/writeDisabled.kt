/*
 * An interface of seven Unit-returning methods, with getAuthRequestContext and getJSHierarchy each
 * overloaded to also take a PoiBookmarkCategoryRootModel1. Its nested open class implements all of
 * them as empty bodies.
 */
package unnamed

interface writeDisabled {
    fun setCustomHttpHeaders()
    fun getPercentDownloaded()
    fun getAuthRequestContext()
    fun getJSHierarchy()
    fun isCompatVectorFromResourcesEnabled()
    fun getAuthRequestContext(model: PoiBookmarkCategoryRootModel1)
    fun getJSHierarchy(
        model: PoiBookmarkCategoryRootModel1,
        first: Int,
        second: Int
    )

    /**
     * Subclasses can override only the methods they need, and every other call does nothing.
     */
    open class getPercentDownloaded : writeDisabled {
        override fun setCustomHttpHeaders() {}
        override fun getPercentDownloaded() {}
        override fun getAuthRequestContext() {}
        override fun getJSHierarchy() {}
        override fun isCompatVectorFromResourcesEnabled() {}
        override fun getAuthRequestContext(model: PoiBookmarkCategoryRootModel1) {}
        override fun getJSHierarchy(
            model: PoiBookmarkCategoryRootModel1,
            first: Int,
            second: Int
        ) {
        }
    }
}
