/*
 * Pager-backed page switcher that keeps its page items, a lazily created adapter source and two
 * event subjects in step with a ViewPager. A listener registered at construction forwards each
 * selected position, paired with its item, and each scroll-state change to those subjects.
 * setPages replaces the items and rebuilds the adapter.
 */
package unnamed

import android.graphics.Color
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.max

abstract class ToolbarFoundation<DATA>(innerViewPager: ViewPager) :
    PagerLayout<DATA>(innerViewPager),
    PageSwitcher<DATA> {

    private val pageItems = arrayListOf<PageModel.Item<DATA>>()
    private val pageSelectedSubject = EventSubject.create<Pair<PageModel.Item<DATA>, Int>>()
    private val scrollStateSubject = EventSubject.create<Int>()
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Positions outside the current items emit nothing.
            pageItems.getOrNull(position)?.let {
                pageSelectedSubject.onNext(it to position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            scrollStateSubject.onNext(state)
        }
    }
    /**
     * Lazy so the abstract createSource runs on first use rather than during construction.
     */
    private val pageSource: PageSource<PageModel.Item<DATA>> by lazy { createSource() }

    protected abstract fun createSource(): PageSource<PageModel.Item<DATA>>

    init {
        innerViewPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun pagerAdapter(): PagerAdapter {
        return pageSource.createAdapter()
    }

    override fun pageItemList(): List<PageModel.Item<DATA>> {
        return pageItems
    }

    override fun applyOffset(offset: Float) {
        // For example, offset 0.5 gives an alpha of 127 out of 255; negative offsets clamp to 0.
        val alpha = max(0, (0xff * offset).toInt())
        backgroundView().setBackgroundColor(
            Color.argb(
                alpha,
                0,
                0,
                0
            )
        )
    }

    override fun pageSelectedEvents(): EventStream<Pair<PageModel.Item<DATA>, Int>> {
        return pageSelectedSubject.hide()
    }

    override fun scrollStateEvents(): EventStream<Int> {
        return scrollStateSubject.hide()
    }

    override fun setPages(
        items: List<PageModel.Item<DATA>>,
        defaultIndex: Int
    ) {
        pageItems.clear()
        pageItems.addAll(items)
        pageSource.updateItems(pageItems)
        if (viewPager().adapter != null) viewPager().adapter = null
        viewPager().adapter = pagerAdapter()
        // Index 0 is emitted by calling the listener directly so subscribers still see the first
        // page; negative indices select nothing.
        if (defaultIndex > 0) viewPager().currentItem = defaultIndex
        else if (defaultIndex == 0) pageChangeListener.onPageSelected(0)
    }
}
