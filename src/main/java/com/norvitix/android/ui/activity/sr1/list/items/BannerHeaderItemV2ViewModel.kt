/*
 * Turns one list of photos into the display state for a banner header: a pager when there are
 * several photos, a single image when there is one, and a featured logo photo when the list is
 * long enough. Each exposed LiveData is mapped from photos, so setting photos drives all of them.
 * featuredPhoto also posts into the shared bannerViewModel, which onBannerClicked reads to decide
 * where a click goes.
 */
package com.norvitix.android.ui.activity.sr1.list.items

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.webview.WebViewActivity

class BannerHeaderItemV2ViewModel(
    private val adClickListener: View.OnClickListener?,
    private val isFromOrPayThemeList: Boolean? = false
) : ViewModel() {

    companion object {
        const val PHOTO_LIMIT = 4
        const val HIDDEN = View.GONE
    }

    val photos = MutableLiveData<List<PhotoModel>?>()

    val durationMillis = MutableLiveData<Long>(4000)
    val alpha = MutableLiveData<Float>(0f)
    val scale = MutableLiveData<Float>(0f)

    /**
     * Shown for two or more photos; null, empty or one photo hides the pager.
     */
    val pagerVisibility = photos.map {
        if (it != null && it.size > 1) View.VISIBLE else HIDDEN
    }

    // The first photo is left out of the pager when it carries a logo and there are enough photos
    val bannerData = photos.map {
        if (it == null || it.size <= 1) {
            null
        } else {
            // With five photos and a logo on the first, the adapter gets indices 1 to 4; with
            // three such photos, all three stay.
            BannerHeaderItemV2.BannerAdapter(
                it.filterIndexed { index, photoModel ->
                    !(index == 0 && photoModel?.logoUrls?.full != null && it.size >= PHOTO_LIMIT)
                }, adClickListener, isFromOrPayThemeList
            )
        }
    }

    // True when there are more than two photos and none of them is selected
    val noneSelected = photos.map {
        it != null && it.size > 2 && it.none {photoModel -> photoModel.selected}
    }

    /**
     * Exactly one photo, so this and pagerVisibility are never both VISIBLE.
     */
    val singleVisibility = photos.map {
        if (it != null && it.size == 1) View.VISIBLE else HIDDEN
    }

    val singlePhotoUrl: LiveData<String?> = photos.map {
        it?.let {
            if (it.size == 1) it[0]?.urls?.full else null
        }
    }

    val bannerViewModel: BannerHeaderItemV2.BannerViewHolder.BannerViewModel =
        BannerHeaderItemV2.BannerViewHolder.BannerViewModel(adClickListener, isFromOrPayThemeList)

    /**
     * Reads photos.value at call time rather than through a mapping, and gives null unless there
     * is exactly one photo.
     */
    fun singleActionUrl() = photos.value?.let {
        if (it.size == 1) it[0]?.actionUrl else null
    }

    fun onBannerClicked(view: View) {
        // A null or empty searchKey opens the action URL in a web view; with no photo or no
        // actionUrl nothing happens.
        if (bannerViewModel.photo.value?.searchKey.isNullOrEmpty()) {
            bannerViewModel.photo.value?.let { photoModel ->
                photoModel.actionUrl?.let {
                    val intent = Intent(view.context, WebViewActivity::class.java)
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                    intent.putExtra("url", it)
                    view.context.startActivity(intent)
                }
            }
        } else {
            adClickListener?.onClick(view)
        }
    }

    // With enough photos and a logo on the first one, the first photo with a logo is featured
    val featuredPhoto: LiveData<PhotoModel?> = photos.map {
        (if (it != null && it.size >= PHOTO_LIMIT && it[0]?.logoUrls?.full != null) it else null)?.let { photos ->
            photos.find { photoModel -> photoModel.logoUrls?.full != null }?.also { photo ->
                bannerViewModel.photo.postValue(photo)
            }
        }
    }

    /**
     * VISIBLE only when a featured photo exists and is selected.
     */
    val featuredVisibility: LiveData<Int> = featuredPhoto.map {
        if (it != null && it.selected) View.VISIBLE else HIDDEN
    }

}
