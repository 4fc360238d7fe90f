/*
 * A ViewPager adapter that creates one media list page per category entry. Pages are built lazily
 * by the supplied factory, which also receives the Boolean callback paired with each category. The
 * page object itself serves as the pager's item key.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

class MediaCategoryPagerAdapter<DATA>(
    list: List<Pair<MediaCategoryModel.Item<LocalMediaCategory>, (Boolean) -> Unit>>,
    private val getViewByType: (LocalMediaCategory, (Boolean) -> Unit) -> MediaListPage<DATA>
) : PagerAdapter(), PageItemMatcher {

    private val data =
        list

    override fun getCount(): Int {
        return data.size
    }

    /**
     * A view belongs to an item only if the item is a page whose root view is that exact instance.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return if (!accepts(item)) false else (item as MediaListPage<*>).getRootView() === view
    }

    override fun accepts(item: Any): Boolean {
        return item is MediaListPage<*>
    }

    /**
     * The page's root view is added to the container before the page is returned as the key, so
     * destroyItem can later remove it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val (category, adapter) = data[position]

        val viewHolder = getViewByType(category.getData(), adapter)
        container.addView(viewHolder.getRootView())
        return viewHolder
    }

    /**
     * Items that are not pages are ignored; pages are detached first and then told to release
     * their resources.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        if (accepts(item)) {
            (item as MediaListPage<*>).let {
                container.removeView(it.getRootView())
                it.onDestroy()
            }
        }
    }
}
