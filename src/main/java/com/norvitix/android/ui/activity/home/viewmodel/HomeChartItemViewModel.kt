/*
 * Holds one chart entry for display: callers set chartItem, and each derived LiveData (icon URL,
 * name, subtitle, trend and rank drawables, award flag) is mapped from it. A click opens
 * Sr2Activity for the entry's item and passes along gasn, which is read only at click time.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.network.models.ChartItemModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.sr2.Sr2Activity

class HomeChartItemViewModel(
    application: Application
) : AndroidViewModel(application) {

    companion object {
        const val DEFAULT_COUNT = 8
    }

    val chartItem = MutableLiveData<ChartItemModel>()
    val iconUrl: LiveData<String?> = chartItem.map {
        it?.item?.doorPhoto?.urls?.icon
    }
    val itemName: LiveData<StringBuilder> = chartItem.map {
        StringBuilder().apply {
            // A null or blank name leaves the builder empty.
            it?.item?.name?.takeIf { it.isNotBlank() }?.let {
                append(it)
            }
        }
    }
    /**
     * For example, district "X" with categories A and B gives "X / A / B", and no district gives "
     * / A / B".
     */
    val subtitle: LiveData<StringBuilder> = chartItem.map {
        StringBuilder().apply {
            if (it?.item?.district?.name != null) {
                append(it?.item?.district?.name)
            } else {
                append("")
            }
            it?.item?.categories?.forEach { category ->
                append(" / ")
                append(category.name)
            }
        }
    }
    val trendIcon: LiveData<Int> = chartItem.map {
        // Null or any trend code other than 2, 3 or 4 falls back to the unchanged icon.
        when (it?.trend) {
            2 -> R.drawable.icon_chart_trend_up
            3 -> R.drawable.icon_chart_trend_down
            4 -> R.drawable.icon_chart_rank_new_en
            else -> R.drawable.icon_chart_trend_unchanged
        }
    }
    val rankIcon: LiveData<Int> = chartItem.map {
        // Null or any rank outside 1 to 4 shows the rank 5 drawable.
        when (it?.rank) {
            1 -> R.drawable.icon_chart_rank_1
            2 -> R.drawable.icon_chart_rank_2
            3 -> R.drawable.icon_chart_rank_3
            4 -> R.drawable.icon_chart_rank_4
            else -> R.drawable.icon_chart_rank_5
        }
    }
    val awarded: LiveData<Boolean> = chartItem.map {
        // Only status 10 or 20 counts as awarded, and a null item gives false.
        it?.item?.awardStatus == 10 || it?.item?.awardStatus == 20
    }
    val onItemClick = View.OnClickListener {
        openPoiActivity(it)
    }

    var gasn: String? = null

    private fun openPoiActivity(view: View) {
        // With no entry or no item set, the click does nothing.
        chartItem.value?.item?.let {
            Intent(view.context, Sr2Activity::class.java).apply {
                putExtras(
                    Sr2Activity.buildArguments(
                        PoiModel(
                            it.poiId,
                            it.name,
                            false
                        )
                    )
                )
                // Sent as null if gasn was never assigned before the click.
                putExtra("GASN", gasn)
            }.run {
                view.context.startActivity(this)
            }
        }
    }
}
