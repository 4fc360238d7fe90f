/*
 * Feeds a ViewPager one full-page image per MediaData, loaded by Glide from its uri, and tracks
 * which page is current. setPageList replaces the pages, selectPage records a position and tells
 * each live page view, and instantiateItem and destroyItem keep the views map in step with the
 * pages the pager holds.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.talnenor.ui.gallery.album.preview.PreviewBaseView

/**
 * The gallery preview's pages (written from its caller, GalleryPreviewView): one page a media,
 * its picture (a video's first frame) fitted in the page, a tap closing the preview; the selected
 * page is the current one.
 */
class PreviewPagerAdapter(
    private val context: Context,
    private val callback: PreviewBaseView.PreviewCallback
) : PagerAdapter() {

    private val pages = ArrayList<MediaData>()
    /**
     * Live page views keyed by position, filled in instantiateItem and emptied in destroyItem, so
     * selectPage reaches only pages the pager currently holds.
     */
    private val views = HashMap<Int, PreviewBaseView>()
    private var currentPosition = 0
    /**
     * The getter reads the adapter's field on each access, so every page sees later selectPage
     * updates.
     */
    private val extension = object : MutablePreviewExtension {
        override val currentPosition get() = this@PreviewPagerAdapter.currentPosition
    }

    fun setPageList(list: List<MediaData>) {
        pages.clear()
        pages.addAll(list)
        notifyDataSetChanged()
    }

    fun getPageList(): List<MediaData> = pages

    fun getCurrentPosition(): Int = currentPosition

    fun selectPage(position: Int) {
        currentPosition = position
        views.values.forEach { it.onPageChanged(position) }
    }

    override fun getCount(): Int = pages.size

    /**
     * instantiateItem returns the page view itself as the key, so identity comparison matches it.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = PreviewBaseView(context, position, extension)
        page.setOnClickListener { callback.onClose() }
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        page.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        Glide.with(context).load(pages[position].uri).into(image)
        container.addView(page)
        views[position] = page
        page.checkShown()
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
        views.remove(position)
    }
}
