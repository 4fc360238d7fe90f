package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.sr2.enlarge.ReelFragment
import com.norvitix.android.ui.activity.sr2.enlarge.ReelPoiHostFragment

/**
 * Pages of a reel pager: [count] pages at first, more as [addPhotos] appends them. A page whose
 * photo is not in [photos] reads it from PhotoManager by its position. Pages made so far are kept
 * by position, so the host can drive the current one.
 */
abstract class ReelPagesAdapter<P : Fragment>(
    activity: FragmentActivity,
    private var count: Int,
    protected val extras: Bundle,
    photos: List<PhotoModel>,
    protected val config: FontLoadingStrategy
) : FragmentStateAdapter(activity) {

    protected val photos: MutableList<PhotoModel> = photos.toMutableList()
    private val pages = HashMap<Int, P>()

    protected abstract fun newPage(position: Int, photo: PhotoModel?): P

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment =
        newPage(position, photos.getOrNull(position)).also { pages[position] = it }

    fun addPhotos(list: List<PhotoModel>) {
        val start = count
        photos.addAll(list)
        count += list.size
        notifyItemRangeInserted(start, list.size)
    }

    protected fun pageAt(position: Int): P? = pages[position]
}

/**
 * The reel screen's pager (ReelActivity): one POI host page per photo.
 */
class ReelPagerAdapter(
    activity: FragmentActivity,
    count: Int,
    extras: Bundle,
    photos: List<PhotoModel>,
    config: FontLoadingStrategy
) : ReelPagesAdapter<ReelPoiHostFragment>(activity, count, extras, photos, config) {

    override fun newPage(position: Int, photo: PhotoModel?): ReelPoiHostFragment =
        ReelPoiHostFragment.newInstance(position, extras, photo, null, config)

    fun getPage(position: Int): ReelPoiHostFragment? = pageAt(position)

    /** Data position of the last photo loaded so far; the next load starts after it. */
    fun getCurrentPage(): Int = photos.lastIndex
}

/**
 * A POI host's pager (ReelPoiHostFragment): one reel page per photo of the POI.
 */
class ReelPoiPagerAdapter(
    activity: FragmentActivity,
    count: Int,
    extras: Bundle,
    photos: List<PhotoModel>,
    config: FontLoadingStrategy
) : ReelPagesAdapter<ReelFragment>(activity, count, extras, photos, config) {

    /** Set by the host (its view model's flag); pages do not read it yet. */
    var isActive = false
        private set

    override fun newPage(position: Int, photo: PhotoModel?): ReelFragment =
        ReelFragment.createFragment(position, extras, photo, config)

    fun getPageAt(position: Int): ReelPageListener? = pageAt(position)

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun applyState(active: Boolean) = setActive(active)
}
