/*
 * Base for controllers that select ViewPager pages by index or by data item, while subclasses
 * supply the page list and adapter. Page state comes from an observer built lazily on first use
 * through the overridable createPagerObserver.
 */
package unnamed

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

abstract class ViewPagerController<DATA> constructor(private val pager: ViewPager) : PagerController<DATA> {

    private val adapterLazy: Lazy<PagerObserver> = lazy { createPagerObserver(this.getPager()) }

    protected fun getPager(): ViewPager {
        return this.pager
    }

    override fun getViewPager(): ViewPager {
        return this.pager
    }

    override fun selectPage(pageIndex: Int) {
        this.setCurrentPage(pageIndex, false)
    }

    override fun selectItem(item: DATA): Boolean {
        // Picks the first page whose data equals the item, selects it without animation, and
        // returns false when nothing matches.
        val result = this.getItems().indexOfFirst { it.data == item }.let { if (it < 0) null else it }
        result?.let { this.selectPage(it) }
        return result?.let { true } ?: false
    }

    override fun getPageState(): ObservedValue<Boolean> {
        return this.getAdapterWrapper().getState()
    }

    protected fun setCurrentPage(position: Int, isAnimated: Boolean) {
        // Indices at or above the adapter's count are silently ignored; negative indices are not
        // filtered here.
        if (position < this.getPagerAdapter().count) {
            this.pager.setCurrentItem(position, isAnimated)
        }
    }

    protected open fun createPagerObserver(pager: ViewPager): ViewPagerObserver {
        return ViewPagerObserver(pager)
    }

    protected abstract fun getItems(): List<PagerController.Page<DATA>>

    protected abstract fun getPagerAdapter(): PagerAdapter

    private fun getAdapterWrapper(): PagerObserver {
        return this.adapterLazy.value
    }

}
