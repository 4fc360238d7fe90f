/*
 * Supplies data-binding values for one PoiModel's media section: titles, counts, hint text,
 * visibility flags, image URLs and captions. Each value is computed on demand from the POI and
 * from flags fixed in init. Text getters resolve strings through a weakly held activity and return
 * an empty string once it is gone. Both click listeners open Sr2PhotoActivity with arguments built
 * from the POI, tracking extras, _regionId and a starting tab. Several getters are aliases, so a
 * photo-only layout and a video layout can bind to the same state.
 */
package com.norvitix.android.ui.activity.sr2.overview

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment
import com.norvitix.android.ui.activity.widget.NetworkImageView
import java.lang.ref.WeakReference
import java.text.NumberFormat
import unnamed.FormatUtils

/**
 * Constructor parameters share names with the private fields below, and init copies them across,
 * so those fields are set only once init runs.
 */
class Sr2MediaViewModel(
    _activityRef: WeakReference<AppCompatActivity>,
    _poi: PoiModel,
    var _uploadClickListener: View.OnClickListener?,
    private val _regionId: Int,
    private val _gaSN: String
) :
    ViewModel() {
    private val _activityRef: WeakReference<AppCompatActivity>
    private val _poi: PoiModel
    val firstVideo: MutableLiveData<PhotoModel?>
    private val _hasVideos: Boolean
    /**
     * True only when the POI has at least four popular dishes. It then switches the title, photo
     * URLs, captions and photo click to dish data; for example, 3 dishes give false, so regular
     * photos are used.
     */
    private val _hasPopularDishes: Boolean
    /**
     * The listeners read the fields only when clicked, so they can be created before init assigns
     * them.
     */
    val allPhotosClickListener =
        View.OnClickListener { v -> openAllPhotos(this@Sr2MediaViewModel,v) }
    val photoClickListener =
        View.OnClickListener { v -> onPhotoClick(this@Sr2MediaViewModel,v) }

    /** The photo-only layout's name for the see-all listener (the video layout reads allPhotosClickListener). */
    val uploadCreditClickListener: View.OnClickListener
        get() = allPhotosClickListener


    fun getUploadHint(): String? {
        val activity = _activityRef.get() ?: return ""
        // The first-upload strings are used only when both lists are present and empty; a null
        // videos or photos list falls through to the else branch.
        return if (_poi.videos != null && _poi.videos.isEmpty() && _poi.photos != null && _poi.photos.isEmpty()) {
            // A false result from the FormatUtils.dispatch check on _regionId selects
            // sr2_upload_the_first_photo here and sr2_photo_upload_oversea in the else branch;
            // true selects the other string of each pair.
            if(!(FormatUtils.dispatch(arrayOf<Any>(_regionId), 1810852998, -1810852997, _regionId) as Boolean)){
                activity.getString(R.string.sr2_upload_the_first_photo)

            }else{
                activity.getString(R.string.sr2_upload_the_first_photo_video)
            }
        } else {
            if(!(FormatUtils.dispatch(arrayOf<Any>(_regionId), 1810852998, -1810852997, _regionId) as Boolean)){
                activity.getString(R.string.sr2_photo_upload_oversea)

            }else{
            activity.getString(R.string.sr2_photo_upload)
            }

        }
    }

    fun getPhotoSectionTitle(): String? {
        val activity = _activityRef.get() ?: return ""
        // Popular dishes take precedence over videos, so a POI with four dishes and some videos
        // gets the popular-dishes title.
        return if (_hasPopularDishes) activity.getString(R.string.restaurant_info_popular_dishes) else if (_hasVideos) activity.getString(
            R.string.sr2_photovideo
        ) else activity.getString(R.string.restaurant_info_photo_section)
    }

    fun getPhotoCountText(): String? {
        val activity = _activityRef.get() ?: return ""
        // The resource is chosen by mediaCount alone, but the number shown is mediaCount plus
        // photoCount, formatted for the application's locale; for example, 2 media and 10 photos
        // give sr2_check_total_photovideo with 12.
        return activity.getString(
            if (_poi.mediaCount > 0) R.string.sr2_check_total_photovideo else R.string.sr2_check_total_photo,
            NumberFormat.getInstance((NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).locale).format(
                _poi.mediaCount.toLong() + _poi.photoCount
            )
        )
    }

    /** The photo-only layout's names for the section title and the see-all text. */
    fun getUploadButtonText(): String? = getPhotoSectionTitle()

    fun getUploadCreditText(): String? = getPhotoCountText()

    fun getPhotoGridVisibility(): Int {
        // The grid shows only when more than three items exist in total; 1 media plus 2 photos is
        // 3, so the grid stays hidden.
        return if (_poi.mediaCount + _poi.photoCount > 3) View.VISIBLE else View.GONE
    }

    fun getVideoThumbnailUrl(): String? {
        // Returns null when there is no first video or it has no videoUrls; only the first video's
        // thumbnail is ever used.
        return if (_poi.videos == null || _poi.videos.firstOrNull() == null || _poi.videos.first().videoUrls == null) null else _poi.videos.first().videoUrls?.thumbnail
    }

    fun getPhotoUrl(index: Int): String? {
        // The index is checked against the list that matches _hasPopularDishes, with a null list
        // counted as empty, so an index at or past the end yields null. Dish URLs come from the
        // dish's first photo.
        return if (_hasPopularDishes) {
            if (index >= if (_poi.popularDishes != null) _poi.popularDishes.size else 0) {
                null
            } else NetworkImageView.getUrlByType(
                _poi.popularDishes[index].photos.first()?.urls,
                NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish
            )
        } else {
            if (index >= if (_poi.photos != null) _poi.photos.size else 0) return null
            NetworkImageView.getUrlByType(
                _poi.photos[index]?.urls,
                NetworkImageView.ORImageType.POI_SR2_Overview_Popular_Dish
            )
        }
    }

    fun getFirstVideoCaption(): String? {
        return if (_poi.videos == null || _poi.videos.firstOrNull() == null) null else _poi.videos.first().otherCaption
    }

    fun getFirstCaptionVisibility(): Int {
        return if (!TextUtils.isEmpty(getFirstVideoCaption())) View.VISIBLE else View.INVISIBLE
    }

    fun getEmptyVisibility(): Int {
        // Returns GONE only when the media, photo and popular-dish counts are all zero or below;
        // any positive count makes it VISIBLE.
        return if (_poi.mediaCount <= 0 && _poi.photoCount <= 0 && _poi.popularDishCount <= 0) View.GONE else View.VISIBLE
    }

    /** The photo layout's photo-count text and the video layout's see-all action row: shown when there is any media. */
    fun getNumPhotosVisibility(): Int = getEmptyVisibility()

    fun getActionContainerVisibility(): Int = getEmptyVisibility()

    fun getPhotoCaption(index: Int): String? {
        return if (_hasPopularDishes) {
            // In dish mode the caption is the dish name, otherwise the photo's otherCaption; an
            // index past the end gives null, which getPhotoCaptionVisibility turns into INVISIBLE.
            if (index >= if (_poi.popularDishes != null) _poi.popularDishes.size else 0) null else _poi.popularDishes[index].name
        } else {
            if (index >= if (_poi.photos != null) _poi.photos.size else 0) null else _poi.photos[index].otherCaption
        }
    }

    fun getPhotoCaptionVisibility(index: Int): Int {
        return if (!TextUtils.isEmpty(getPhotoCaption(index))) View.VISIBLE else View.INVISIBLE
    }

    private fun openAllPhotos(vm: Sr2MediaViewModel,view: View) {
        val arguments = Sr2Activity.buildArguments(vm._poi)
        val intent = Intent(view.context, Sr2PhotoActivity::class.java)
        intent.putExtras(arguments)
        // Opens the viewer on the all-media tab, tagged sr2allphoto.
        intent.putExtra("GASource", "sr2allphoto")
        intent.putExtra("GASN", vm._gaSN)
        intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_ALL.value)
        intent.putExtra("regionId", vm._regionId)
        view.context.startActivity(intent)
    }

    // The view's tag tells whether a photo or a video tile was clicked
    private fun onPhotoClick(vm: Sr2MediaViewModel,view: View) {
        // A tag other than "photo" or "video", including null, does nothing. Photo tiles open the
        // popular tab tagged sr2popular in dish mode, otherwise the all tab tagged sr2photo; video
        // tiles open the video tab, also tagged sr2photo.
        when (view.tag) {
            "photo" -> {

                if(vm._hasPopularDishes == true){
                    val arguments = Sr2Activity.buildArguments(vm._poi)
                    val intent = Intent(view.context, Sr2PhotoActivity::class.java)
                    intent.putExtras(arguments)
                    intent.putExtra("GASource", "sr2popular")
                    intent.putExtra("GASN", vm._gaSN)
                    intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_POPULAR.value)
                    intent.putExtra("regionId", vm._regionId)
                    view.context.startActivity(intent)
                }else{
                    val arguments = Sr2Activity.buildArguments(vm._poi)
                    val intent = Intent(view.context, Sr2PhotoActivity::class.java)
                    intent.putExtras(arguments)
                    intent.putExtra("GASource", "sr2photo")
                    intent.putExtra("GASN", vm._gaSN)
                    intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_ALL.value)
                    intent.putExtra("regionId", vm._regionId)
                    view.context.startActivity(intent)
                }
            }
            "video" -> {
                val arguments = Sr2Activity.buildArguments(vm._poi)
                val intent = Intent(view.context, Sr2PhotoActivity::class.java)
                intent.putExtras(arguments)
                intent.putExtra("GASource", "sr2photo")
                intent.putExtra("GASN", vm._gaSN)
                intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_VIDEO.value)
                intent.putExtra("regionId", vm._regionId)
                view.context.startActivity(intent)
            }
        }
    }

    init {
        this._activityRef = _activityRef
        this._poi = _poi
        // Starts as the first video, or null when the list is null or empty.
        firstVideo = MutableLiveData(if (_poi.videos == null) null else _poi.videos.firstOrNull())
        _hasVideos = _poi.videos != null && !_poi.videos.isEmpty()
        _hasPopularDishes = (if (_poi.popularDishes != null) _poi.popularDishes.size else 0) >= 4
    }

}
