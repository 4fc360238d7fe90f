/*
 * Builds the state for a horizontal showcase strip: each list written to itemList is turned into a
 * fresh adapter, and that adapter's item count then picks the divider drawable and the side offset
 * used to centre the items. Taps on item views are reported through selectedItem. headerText is
 * built once, when the view model is created, by comparing the detected region with the region in
 * the app settings.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.HomePagePoiModelRoot.HomePagePoiModel
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import unnamed.ScreenUtils
import unnamed.ShowcaseItemAdapter

class HomeShowcaseViewModel(application: Application) : AndroidViewModel(application) {

    val selectedItem = MutableLiveData<HomePagePoiModel.ItemModel>()

    var clickListener: View.OnClickListener? = null

    val itemList = MutableLiveData<List<HomePagePoiModel.ItemModel>>()

    /**
     * Each new list yields a new adapter with one ShowcaseItemAdapter per item; a tapped view
     * updates selectedItem only when its tag is an ItemModel, and other taps are ignored.
     */
    val exceptions : LiveData<NorviTixRecyclerViewAdapter> = itemList.map { items->
        NorviTixRecyclerViewAdapter().apply {
            items.forEach { item->
                add(ShowcaseItemAdapter(View.OnClickListener {view->
                    (view.tag as? HomePagePoiModel.ItemModel)?.also { selectedItem.value = it }
                }, item))
            }
        }
    }

    /**
     * Two items get the 20dp divider and three get the 15dp one; every other count, including
     * zero, gets no divider.
     */
    val drawable : LiveData<Drawable?> = exceptions.map { e ->
        when (e.getFullList().size) {
            2 -> ResourcesCompat.getDrawable(application.resources, R.drawable.showcase_divider_20dp, application.theme)
            3 -> ResourcesCompat.getDrawable(application.resources, R.drawable.showcase_divider_15dp, application.theme)
            else -> null
        }

    }

    // Side offset that centres the showcase items on screen
    val dividerWidth : LiveData<Float> = exceptions.map { e ->
        val compatWidth = ScreenUtils.getScreenWidth(application)
        // This padding is added only in the fallback branch below.
        val widthPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, application.resources.displayMetrics)
        when (e.getFullList().size) {
            // For one to four items, a fixed total width in dp is taken from the screen width and
            // the rest is halved; for example, two items on a 1080px screen at density 3 give
            // (1080 - 540) / 2 = 270px.
            1 -> (compatWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, application.resources.displayMetrics)) / 2
            2 -> (compatWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180f, application.resources.displayMetrics)) / 2
            3 -> (compatWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280f, application.resources.displayMetrics)) / 2
            4 -> (compatWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320f, application.resources.displayMetrics)) / 2
            else -> {
                // Zero items or five and more are sized at 80dp each plus 40dp; for example, five
                // items give 440dp, or 1320px at density 3, which is wider than a 1080px screen,
                // so the offset becomes 0.
                val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, e.getFullList().size * 80 + 40f, application.resources.displayMetrics)
                val availableSpace = (compatWidth - size)
                if (availableSpace > 0) {
                    (availableSpace / 2) + widthPadding
                } else {
                    0f
                }
            }
        }
    }

    // Hint shown when the detected region differs from the currently selected one
    val headerText :SpannableStringBuilder? = run {
        // Computed only once, at construction, so later region changes do not refresh the hint.
        val regionManager = RegionManager.getInstance(application)
        val detectedRegionId = regionManager.getDetectedRegionId()
        val currentRegionId = (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001,
            System.currentTimeMillis().toInt()) as NorviTixApplication).getSettingManager().getRegionId()
        // A hint is shown only when a region was detected (an id of zero or more) and it differs
        // from the current region id; otherwise the result is null.
        if (detectedRegionId >= 0 && detectedRegionId != currentRegionId) {
            val regionName = regionManager.getRegionName(detectedRegionId)
            if (!regionName.isBlank()) {
                SpannableStringBuilder().apply {
                    append(application.getString(R.string.index_gps_detect, regionManager.getDetectedRegionName())).append(" , ")
                    // The start index is recorded so that only the second sentence gets the colour
                    // span.
                    val start = length
                    append(application.getString(R.string.index_gps_change, regionManager.getDetectedRegionName()))
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(application, R.color.o)),
                        start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else {
                null
            }
        } else {
            null
        }
    }

}
