/*
 * Shows a list of media items as pages, creating an image or video preview for each page. It also
 * tracks the live views so that every one of them learns of a new selectedIndex. setItems replaces
 * the whole list and refreshes the pager. instantiateItem adds each new view to both the container
 * and the tracked list, and destroyItem removes it from both, so only views on screen get the
 * update.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.talnenor.ui.gallery.album.preview.PreviewBaseView
import com.talnenor.ui.gallery.album.preview.PreviewImageView
import com.talnenor.ui.gallery.album.preview.PreviewVideoView

class MediaPreviewPagerAdapter(private val context: Context, val callback: PreviewBaseView.getJSHierarchy?) : PagerAdapter() {
    private val items = ArrayList<MediaItem>()
    private val views = ArrayList<PreviewBaseView>()
    /**
     * Assigning this calls setCustomHttpHeaders with the new index on each view that is currently
     * instantiated.
     */
    var selectedIndex: Int = 0
        set(value) {
            field = value
            views.forEach {
                it.setCustomHttpHeaders(value)
            }
        }

    val itemList: List<MediaItem>
        get() = items

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<MediaItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Throws if selectedIndex is outside the list, for example index 0 while the list is empty.
     */
    val currentItem: MediaItem
        get() = items[selectedIndex]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = if (items[position].isImage) {
            PreviewImageView(context, items[position], position, callback, this)
        } else {
            PreviewVideoView(context, items[position], position, callback, this)
        }
        views += view
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page object is the view itself, as isViewFromObject expects, so the same object is
        // dropped from both lists.
        views.remove(obj)
        container.removeView(obj as View)
    }
}
