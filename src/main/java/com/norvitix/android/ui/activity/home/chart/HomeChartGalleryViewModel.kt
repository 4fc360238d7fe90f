/*
 * Backs one chart entry on the home screen. It holds the entry's POI in poiLiveData and derives up
 * to three photos, a subtitle, rank text, a trend icon, a ribbon and a bookmark count for binding.
 * It also handles bookmark toggles, photo taps and opening the detail screen. The photo values are
 * mapped from poiLiveData, so they refresh whenever it is reassigned. The subtitle, trend and
 * ribbon are computed once, at construction. A bookmark toggle logs an analytics event, delegates
 * to bookmarkWidget, and its callback updates the POI in place and re-posts it.
 */
package com.norvitix.android.ui.activity.home.chart

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.models.ChartSR1Model
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetWrapper
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.CountFormatter
import unnamed.FontLoadingStrategy

class HomeChartGalleryViewModel(
    val isZh: Boolean,
    val chartItem: ChartSR1Model.ChartSR1ItemModel,
    private val bookmarkWidget: BookmarkWidgetWrapper,
    private val rankId: Int,
    private val lastSn: String?,
) : ViewModel() {
    /**
     * This tag labels the analytics events and is sent as the GASource extra; any rankId other
     * than 0, 3 or 6 falls back to ChartDessert.
     */
    private val srTag = when (rankId) {
        0 -> "ChartPopular"
        3 -> "ChartRating"
        6 -> "ChartBookmark"
        else -> "ChartDessert"
    }

    val poiLiveData = MutableLiveData<PoiModel>()

    /**
     * Dish photos are added first, in dish order, and POI photos are added only as a fallback. All
     * POI photos are appended, not just enough to fill three slots. For example, one dish photo
     * plus five POI photos gives a list of six, and photo1 to photo3 take the first three.
     */
    private val photos = poiLiveData.map {
        mutableListOf<PhotoModel>().apply {
            it?.popularDishes?.also { dishList ->
                val photoList = mutableListOf<PhotoModel>()
                dishList.forEach { popularDish ->
                    photoList.addAll(popularDish.photos)
                }
                addAll(photoList)
            }

            // Fall back to the POI's own photos when the dishes give fewer than three
            if (size < 3 && it != null) {
                it.photos?.let { poiPhotos -> addAll(poiPhotos) }
            }
        }
    }

    /**
     * This is true only when all three photo slots below can be filled.
     */
    val hasEnoughPhotos = photos.map {
        it != null && it.size >= 3
    }

    /**
     * This block must stay above subtitle, ribbon and bookmarkCountText, because those
     * initializers read poiLiveData.value during construction and would see null if it came later.
     */
    init {
        poiLiveData.value = chartItem.item
    }

    // District followed by up to two category names; null when there are no categories
    val subtitle = poiLiveData.value?.run {
        var subtitle = district?.name ?: ""
        // An empty category list yields the district alone. For example, district A with
        // categories B, C and D gives "A / B / C".
        categories?.take(2)?.let { firstCategories ->
            firstCategories.forEach {
                subtitle += "${if (subtitle.isNotEmpty()) " / " else ""}${it.name}"
            }
            subtitle
        }
    }

    val rank = chartItem.rank.toString()

    val trend = chartItem.trend?.let {
        when (it) {
            ChartSR1Model.ChartRankEnum.NEUTRAL -> R.drawable.chart_rank_neutral
            ChartSR1Model.ChartRankEnum.UP -> R.drawable.chart_rank_up
            ChartSR1Model.ChartRankEnum.DOWN -> R.drawable.chart_rank_down
            ChartSR1Model.ChartRankEnum.NEW -> R.drawable.chart_rank_new
        }
    }

    val ribbon = poiLiveData.value?.run {
        // The new-POI ribbon takes precedence over either award status.
        when {
            isNewPoi -> R.drawable.ribbon_new
            awardStatus == 20 -> R.drawable.ribbon_or
            awardStatus == 10 -> R.drawable.ribbon_vote
            else -> null
        }
    }

    /**
     * This value is set once here and afterwards changes only in onUpdateBookmarkCount; it is not
     * mapped from poiLiveData.
     */
    val bookmarkCountText = MutableLiveData(
        poiLiveData.value?.run {
            CountFormatter.format(bookmarkedUserCount)
        }
    )

    val photo1 = photos.map {
        it?.firstOrNull()
    }

    val photo2 = photos.map {
        it?.getOrNull(1)
    }

    val photo3 = photos.map {
        it?.getOrNull(2)
    }

    private fun toggleBookmark(alert: AnimationSwitch, canToggle: Boolean) {
        poiLiveData.value?.apply {
            viewModelScope.launch {
                // The event is chosen from the state before the toggle, so a POI that is not yet
                // bookmarked logs BOOKMARKPOI.
                if (!isBookmarked) {
                    AnalyticsTracker.getInstance().trackEvent(
                        alert.context,
                        GAActionGroupEnum.UserRelated.gaTagName,
                        GAActionNameEnum.BOOKMARKPOI.gaTagName,
                        "CityId:${regionId}; Sr:$srTag; poiId:$poiId",
                        lastSn
                    )
                } else {
                    AnalyticsTracker.getInstance().trackEvent(
                        alert.context,
                        GAActionGroupEnum.UserRelated.gaTagName,
                        GAActionNameEnum.UNBOOKMARKPOI.gaTagName,
                        "CityId:${regionId}; Sr:$srTag; poiId:$poiId",
                        lastSn
                    )
                }

                // The local bookmark state is flipped only through this callback, not here.
                bookmarkWidget.toggleBookmark(alert, this@apply, ::onUpdateBookmarkCount)
            }
        }
    }

    val bookmarkListener = AnimationSwitch.OnCheckedChangeListener { alert, canToggle ->
        if (alert != null) {
            toggleBookmark(alert, canToggle)
        }
    }

    private fun onUpdateBookmarkCount(
        bookmarkedUserCount: Int,
        alert: AnimationSwitch
    ) {
        poiLiveData.value?.apply {
            this.bookmarkedUserCount = bookmarkedUserCount
            // The flag is inverted rather than read from a response, so each callback must
            // correspond to exactly one toggle.
            isBookmarked = !isBookmarked
        }

        // The POI was mutated in place, so reassigning the same object is what makes LiveData
        // notify the photo mappings and other observers.
        poiLiveData.value = poiLiveData.value

        bookmarkCountText.value = CountFormatter.format(bookmarkedUserCount)

        alert.apply {
            // The switch animates to the state that was just stored.
            if (poiLiveData.value?.isBookmarked == true) {
                setPositive(true)
            } else {
                setNegative(true)
            }
        }
    }

    fun onPhotoClick(photoIcon: View) {
        // Without a photo tag, nothing opens, but the transition name is still set. The view's
        // context must be an Activity.
        val media = photoIcon.tag as? PhotoModel
        ViewCompat.setTransitionName(photoIcon, "reelTransit")
        media?.also {
            ReelActivity.start(
                photoIcon.context as Activity,
                it.photoId,
                it,
                OrMediaBlock.From.Def,
                FontLoadingStrategy.Primary,
                null
            )
        }
    }

    fun openSr2Activity(view: View) {
        val p = poiLiveData.value

        Intent(view.context, Sr2Activity::class.java).apply {
            // The POI extra is added even when it is null, but the activity below starts only when
            // a POI exists.
            putExtra("PARAM_POI_MODEL_KEY", p as Parcelable?)
            p?.run {
                putExtra("TEMP_REGION_ID_KEY", this.regionId)
                putExtra("GASource", srTag)
                view.context.startActivity(this@apply)
            }
        }
    }
}
