/*
 * Contract for a component that owns a ViewPager and exposes its current page, page visibility and
 * page list through observable values.
 */
package unnamed

import androidx.viewpager.widget.ViewPager

interface PagerHost<DATA> {
    /**
     * displayName defaults to name when not given.
     */
    data class Page<DATA>(val data: DATA, val name: String, val displayName: String = name)

    val viewPager: ViewPager
    fun setCurrentPage(page: Int)
    fun isPageVisible(data: DATA): Boolean
    fun getVisibilityLiveData(): ObservableValue<Boolean>
    fun getPagesLiveData(): ObservableValue<Pair<Page<DATA>, Int>>

    fun updatePages(newPages: List<Page<DATA>>, currentPosition: Int = -1)
}
