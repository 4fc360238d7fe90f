/*
 * A ViewPager adapter that keeps a list of page models and builds one PageView per position
 * through the given factory. instantiateItem adds the page's root view to the container and
 * returns the PageView as the page key. isViewFromObject matches on that root view, and
 * destroyItem detaches the view and calls onDestroy.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class PageViewPagerAdapter<DATA> constructor(
    private val pageViewProvider: (Int, DATA) -> PageView<DATA>
) : PagerAdapter(), PagerAdapterProvider {

    private val pages = mutableListOf<PagerModels.PageModel<DATA>>()

    private val pageViews = hashMapOf<Int, PageView<DATA>>()

    override val adapter: PagerAdapter
        get() = this


    /**
     * This replaces the list without calling notifyDataSetChanged, so callers must call it
     * afterwards for the pager to see the new count.
     */
    override fun setPageModels(pageModelList: List<PagerModels.PageModel<DATA>>) {
        pages.clear()
        pages.addAll(pageModelList)
    }

    override fun getCount(): Int {
        return pages.size
    }

    protected fun getPageModel(position: Int): PagerModels.PageModel<DATA> {
        return pages[position]
    }

    /**
     * Keys that are not PageView give false, because the safe call yields null and null never
     * equals a view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (`object` as? PageView<*>)?.getRootView() == view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val model = getPageModel(position)
        val view = pageViewProvider(position, model.getData())
        container.addView(view.getRootView())
        return view
    }

    /**
     * Keys that are not PageView are ignored; for a PageView the root view is removed before
     * onDestroy runs.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? PageView<*>)?.let {
            pageViews.remove(position)
            container.removeView(it.getRootView())
            it.onDestroy()
        }
    }
}
