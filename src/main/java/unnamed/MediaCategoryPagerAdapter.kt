/*
 * A pager adapter that builds one MediaPage per category entry and attaches page views to the
 * container lazily. instantiateItem creates a page and parks it in pendingItems, unless a view
 * tagged for that position is already in the container; in that case it returns the page stored on
 * that view. obtainView, reached through createItem, adds the parked page's root view to the
 * container. It tags the view with a per-position string and stores the page as a second tag, so
 * later lookups find it. destroyItem leaves views attached.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

class MediaCategoryPagerAdapter<DATA>(
    localMediaList: List<Pair<SelectionModel.Item<LocalMediaCategory>, Function1<Boolean, Unit>>>,
    private val pageViewProvider: Function2<LocalMediaCategory, Function1<Boolean, Unit>, MediaPage<DATA>>
) : CachingPagerAdapter(), ConcatenatableAdapter {

    companion object {
        // Returned by instantiateItem when an attached page view carries no page object
        private val ALREADY_ATTACHED = Any()
    }
    private val mediaPages = localMediaList

    override fun instantiateItem2(group: ViewGroup, i: Int): Any {
        return createItemView(group, i)
    }

    override fun getCount(): Int = mediaPages.size

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // Matches by identity against the page's root view; items that are not pages, including
        // ALREADY_ATTACHED, never match.
        return (item as? MediaPage<*>)?.getRootView() === view
    }

    override fun ownsItem(item: Any): Boolean {
        return item is MediaPage<*>
    }

    override fun createItem(group: ViewGroup, i: Int): Any {
        return obtainView(group, i)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (container.findViewWithTag<View>(attachedTag(position)) == null) {

            val scene = createItemView(container, position)
            pendingItems.put(position, scene)
            return scene
        }
        return container.findViewWithTag<View>(attachedTag(position))?.getTag(R.id.media_select_list_view_tag) ?: ALREADY_ATTACHED
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {

    }

    // Reuses the attached page for this position, or attaches the pending one
    fun obtainView(group: ViewGroup, position: Int): MediaPage<DATA> {
        // The fallback relies on instantiateItem having already parked a page for this position in
        // pendingItems.
        val finalView = group.findViewWithTag<View>(attachedTag(position))?.getTag(R.id.media_select_list_view_tag) as? MediaPage<DATA> ?: run {
            val scene = pendingItems.get(position)
            val view = scene.getRootView()
            view.tag = attachedTag(position)
            view.setTag(R.id.media_select_list_view_tag, scene)
            group.addView(view)
            pendingItems.remove(position)
            scene
        }
        return requireNotNull(finalView)
    }

    fun createItemView(group: ViewGroup, i: Int): MediaPage<DATA> {
        val listSelectView = mediaPages[i].run {
            // Calls the provider with the category taken from the selection item and with the
            // entry's Boolean callback.
            pageViewProvider(first.content(), this.second)
        }
        return listSelectView
    }

    private fun attachedTag(position: Int): String {
        // Example: position 2 gives "Lazy Attached 2 to ViewPager", so each position has its own
        // tag within one container.
        return "Lazy Attached $position to ViewPager"
    }
}
