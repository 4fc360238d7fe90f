/*
 * Holds observable state for a filter bar: a download percentage that drives both a visibility
 * value and a downloading flag, a duration text, and a click listener stored in a plain field
 * separate from its LiveData.
 */
package com.norvitix.android.ui.activity.offers

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class BookingFilterBarViewModel: ViewModel() {

    private var clickListener:View.OnClickListener? = null

    var clickListenerLiveData: MutableLiveData<View.OnClickListener?> = MutableLiveData<View.OnClickListener?>()
    val downloadedPercent = MutableLiveData(0)
    /**
     * Only a positive percent shows the indicator: 0 maps to GONE, 40 maps to VISIBLE.
     */
    val percentVisibility: LiveData<Int> = downloadedPercent.map { percent ->
        return@map if (percent > 0) View.VISIBLE else View.GONE
    }
    val isDownloading: LiveData<Boolean> = downloadedPercent.map { percent ->
        return@map percent > 0
    }
    val durationText:MutableLiveData<String> = MutableLiveData("")

    fun getClickListener():View.OnClickListener? {
        return clickListener
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }
}
