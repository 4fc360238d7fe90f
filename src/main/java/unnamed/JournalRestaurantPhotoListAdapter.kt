/*
 * Shows a paged list of places as cards, each with up to three photos, a district line, a relative
 * date, a bookmark count and a bookmark toggle. Paging feeds PoiModel items through the diff
 * callback. onCreateViewHolder inflates the data-binding layout, and onBindViewHolder passes each
 * item and the three listeners to PoiViewHolder.bind, which fills the binding variables. Places
 * with boostId above zero get a different bookmark widget size and icon, and an animation, and the
 * helper callbacks change the widget's padding and height as the bookmark state changes. Photo
 * price texts begin with trackingNumber, so it should be set before rows bind.
 */
package unnamed

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.profile.media.photo.JournalRestaurantPhotoListFragment
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper

/**
 * The fragment supplies the region id and the category navigation for the bookmark helper. The
 * click, photo and bookmark listeners are passed unchanged into every bound row.
 */
class JournalRestaurantPhotoListAdapter(private val fragment: JournalRestaurantPhotoListFragment, private val clickListener: ItemClickListener<PoiModel>, private val photoListener: PhotoClickListener<PhotoModel>, private val bookmarkListener: ItemClickListener<PoiModel>) : PagingDataAdapter<PoiModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<PoiModel>() {
    /**
     * Compares with equals, so any changed field that equals checks causes a rebind of a row whose
     * poiId is unchanged.
     */
    override fun areContentsTheSame(oldItem: PoiModel, newItem: PoiModel): Boolean {
        return isSameContent(oldItem, newItem)
    }

    override fun areItemsTheSame(oldItem: PoiModel, newItem: PoiModel): Boolean {
        return isSamePoi(oldItem, newItem)
    }

    /**
     * Rows count as the same entry when poiId matches, even if their other fields differ.
     */
    fun isSamePoi(oldItem: PoiModel, newItem: PoiModel): Boolean {
        return oldItem.poiId == newItem.poiId
    }

    fun isSameContent(oldItem: PoiModel, newItem: PoiModel): Boolean {
        return oldItem == newItem
    }
}) {
    // Placed in front of every formatted photo price. While it is null, string templates write the
    // text "null" as that prefix.
    var trackingNumber: String? = null

    // The cast holds because onCreateViewHolder only creates PoiViewHolder, whatever the view
    // type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PoiViewHolder).bind(getItem(position), this.clickListener, this.photoListener, this.bookmarkListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PoiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // If the parent's context is not a LifecycleOwner, this is null and LiveData in the layout
        // is not observed.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return PoiViewHolder(binding)
    }

    inner class PoiViewHolder(val binding: PoiItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Turns the place's bookmarkedUserCount into the text for the bookmarkCount view.
         */
        private fun getBookmarkCountText(photoCount: Int): String? {
            return StringResources.getString(photoCount)
        }

        /**
         * A null poi (a paging placeholder) skips every assignment, so the row keeps what it
         * showed before and only pending bindings run.
         */
        fun bind(poi: PoiModel?, clickListener: ItemClickListener<PoiModel>, photoListener: PhotoClickListener<PhotoModel>, bookmarkListener: ItemClickListener<PoiModel>) {
            poi?.let {
                // Both states get the same color resource, so the bookmark text color does not
                // change when the state toggles.
                it.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.bgy
                it.bookmarkedTextColor = com.norvitix.mpsdk.R.color.bgy
                binding.poi = it
                binding.listener = clickListener
                binding.photoListener = photoListener
                binding.bookmarkListener = bookmarkListener

                // Virtual places (isVirtualPoi == 1) never show a district, and an empty district
                // name is also turned into null.
                val districtName = if (poi.isVirtualPoi == 1) null else poi.district?.name.takeIf { !it.isNullOrEmpty() }
                binding.districtName = districtName

                // The relative date comes from the first photo's submitTime, and is null when the
                // place has no photos.
                val date = it.photos?.firstOrNull()?.let { photo -> DateTimeUtils.getRelativeTime(binding.root.context, photo.submitTime) }
                binding.date = date
                binding.bookmarkCount.text = getBookmarkCountText(poi.bookmarkedUserCount)
                // Sizes in pixels for the given dp values
                val margin20dp = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 20), -1099337556, 1099337559, 20) as Int
                val margin14dp = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 14), -1099337556, 1099337559, 14) as Int
                val margin25dp = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 25), -1099337556, 1099337559, 25) as Int
                val margin18dp = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 18), -1099337556, 1099337559, 18) as Int
                // Boosted rows shrink the unbookmarked icon to the 14/18 values, keep 20/25 for
                // the bookmarked icon and use height 30. Rows without a boost use 20/25 for both
                // icons and height 25.
                if (poi.boostId > 0) {
                    binding.bookmarkWidget.setNegativeViewSize(margin14dp, margin18dp)
                    binding.bookmarkWidget.setPositiveViewSize(margin20dp, margin25dp)
                    if (!poi.isBookmarked) {
                        binding.bookmarkWidget.setBookmarkViewPaddingTop(CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 4), -1099337556, 1099337559, 4) as Int)
                    } else {
                        binding.bookmarkWidget.setBookmarkViewPaddingTop(CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 0), -1099337556, 1099337559, 0) as Int)
                    }
                    binding.bookmarkWidget.layoutParams.height = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 30), -1099337556, 1099337559, 30) as Int
                    // The height is written straight into layoutParams, so a new layout pass has
                    // to be requested.
                    binding.bookmarkWidget.requestLayout()
                    binding.bookmarkWidget.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_off_boost)
                    binding.bookmarkWidget.setNegativeViewBgResource(com.norvitix.android.R.drawable.bookmark_boosted_animation)
                } else {
                    // Clears the boosted animation background a recycled holder may still carry
                    // from a boosted place.
                    binding.bookmarkWidget.setNegativeViewBgResource(0)
                    binding.bookmarkWidget.setNegativeViewSize(margin20dp, margin25dp)
                    binding.bookmarkWidget.setPositiveViewSize(margin20dp, margin25dp)
                    binding.bookmarkWidget.setBookmarkViewPaddingTop(CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 0), -1099337556, 1099337559, 0) as Int)
                    binding.bookmarkWidget.layoutParams.height = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 25), -1099337556, 1099337559, 25) as Int
                    binding.bookmarkWidget.requestLayout()
                    binding.bookmarkWidget.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_off)
                }
                // A new helper is built on every bind. It ties the widget to this poi and to the
                // fragment's region, and gives it the callbacks below.
                BookmarkWidgetHelper(object : BookmarkWidgetHelper.BookmarkListener {
                    override fun bookmark(isCheck: Boolean) {
                        // On un-bookmarking a boosted place, this restores the unbookmarked
                        // geometry (padding 4, height 30) that was set in bind.
                        if (!isCheck) {
                            if (poi.boostId > 0) {
                                binding.bookmarkWidget.setBookmarkViewPaddingTop(CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 4), -1099337556, 1099337559, 4) as Int)
                                binding.bookmarkWidget.layoutParams.height = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 30), -1099337556, 1099337559, 30) as Int
                            }
                        }
                    }

                    // Tags the sender view with the poi so the fragment can tell which place it
                    // came from. It sets the bookmarked geometry for boosted places, then hands
                    // over to the fragment.
                    override fun gotoSr2Category(rootModel: PoiBookmarkCategoryRootModel, sender: View) {
                        sender.setTag(com.norvitix.android.R.id.poi_model, poi)
                        if (poi.boostId > 0) {
                            binding.bookmarkWidget.setBookmarkViewPaddingTop(CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 0), -1099337556, 1099337559, 0) as Int)
                            binding.bookmarkWidget.layoutParams.height = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 25), -1099337556, 1099337559, 25) as Int
                        }
                        this@JournalRestaurantPhotoListAdapter.fragment.gotoSr2Category(rootModel, sender)
                    }
                }, binding.bookmarkWidget, poi, this@JournalRestaurantPhotoListAdapter.fragment.mRegionID)
                // Selection mirrors isBookmarked, and the widget uses it to show the positive or
                // the negative view.
                binding.bookmarkWidget.isSelected = it.isBookmarked
                // Boosted rows run the drawable animation only while the place is not bookmarked.
                // The cast throws if the current drawable is not an AnimationDrawable.
                if (poi.boostId > 0) {
                    if (!poi.isBookmarked) {
                        (binding.bookmarkWidget.currentDrawable as AnimationDrawable).start()
                    } else {
                        (binding.bookmarkWidget.currentDrawable as AnimationDrawable).stop()
                    }
                }
                it.photos?.firstOrNull()?.let { firstPhoto ->
                    binding.firstPhoto = firstPhoto
                    // Reset first, so that a recycled row whose new first photo has no positive
                    // price shows no price.
                    binding.firstPhotoPrice = null
                    firstPhoto.price?.let { price ->
                        if (price.toFloat() > 0) {
                            // For example, a price of "12.5" becomes trackingNumber followed by
                            // formatPrice(12.5).
                            val firstPhotoPrice = "${this@JournalRestaurantPhotoListAdapter.trackingNumber}${TakeAwayBasketManager.formatPrice(price.toDouble())}"
                            binding.firstPhotoPrice = firstPhotoPrice
                        }
                    }
                }

                val totalPhotos = poi.photoCount
                // The badge appears only above three photos. A count of 5 shows "+3" and a count
                // of 3 shows nothing.
                binding.morePhotosText = if (totalPhotos > 3) "+${totalPhotos - 2}" else null

                if (totalPhotos >= 2) {
                    // Index 1 is read only when photoCount reports at least two photos. A null
                    // price leaves secondPhotoPrice as it was.
                    poi.photos?.get(1)?.let { secondPhoto ->
                        binding.secondPhoto = secondPhoto
                        secondPhoto.price?.let { price ->
                            if (price.toFloat() > 0) {
                                binding.secondPhotoPrice = "${this@JournalRestaurantPhotoListAdapter.trackingNumber}${TakeAwayBasketManager.formatPrice(price.toDouble())}"
                            } else {
                                binding.secondPhotoPrice = null
                            }
                        }
                    }
                } else {
                    // Clearing both values stops a recycled row from showing the previous place's
                    // second photo.
                    binding.secondPhoto = null
                    binding.secondPhotoPrice = null
                }

                if (totalPhotos >= 3) {
                    // Index 2 is read only when photoCount reports at least three photos, in the
                    // same way as the second photo.
                    poi.photos?.get(2)?.let { thirdPhoto ->
                        binding.thirdPhoto = thirdPhoto
                        thirdPhoto.price?.let { price ->
                            if (price.toFloat() > 0) {
                                binding.thirdPhotoPrice = "${this@JournalRestaurantPhotoListAdapter.trackingNumber}${TakeAwayBasketManager.formatPrice(price.toDouble())}"
                            } else {
                                binding.thirdPhotoPrice = null
                            }
                        }
                    }
                } else {
                    binding.thirdPhoto = null
                    binding.thirdPhotoPrice = null
                }
            }

            // Applies the binding changes at once, so the row is measured with the new data before
            // RecyclerView lays it out.
            binding.executePendingBindings()
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE: Int = 8
    }
}
