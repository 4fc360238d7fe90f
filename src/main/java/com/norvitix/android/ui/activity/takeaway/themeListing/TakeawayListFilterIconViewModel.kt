/*
 * Holds the observable state for one filter-bar chip: the option model, its click listener, the
 * selection and highlight flags, and colours derived from the option. Posting a new filterOption
 * recomputes both colours through map transforms, so the colours stay empty until an option is
 * set. The public properties return the mutable backing LiveData, so callers write state through
 * them.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel

/**
 * Only the application context reaches the superclass, so an Activity passed in is not kept by the
 * ViewModel.
 */
class TakeawayListFilterIconViewModel(context: Context) : AndroidViewModel(context.applicationContext as Application) {
    private val clickListenerLiveData = MutableLiveData<View.OnClickListener>()
    private val filterOptionLiveData = MutableLiveData<FilterBarOptionModel>()
    /**
     * Both flags start false, so bindings show the plain chip before any update.
     */
    private val isSelectedLiveData = MutableLiveData(false)
    private val isHighlightedLiveData = MutableLiveData(false)

    // Missing or unparsable colours fall back to the default resource colour
    private val textColorLiveData = filterOptionLiveData.map {
        val textColor = it?.textColor?.let {
            // Color.parseColor throws on malformed input such as "#12"; runCatching turns that
            // into null. "#FF0000" parses to opaque red.
            kotlin.runCatching {
                Color.parseColor(it)
            }.getOrNull()
        }
        textColor
            ?: ContextCompat.getColor(getApplication<Application>(), R.color.bgy)
    }
    private val bgColorLiveData = filterOptionLiveData.map {
        val bgColor = it?.bgColor?.let {
            kotlin.runCatching {
                Color.parseColor(it)
            }.getOrNull()
        }
        bgColor
            ?: ContextCompat.getColor(getApplication<Application>(), R.color.w)
    }

    val clickListener: MutableLiveData<View.OnClickListener>
        get() = clickListenerLiveData

    val filterOption: MutableLiveData<FilterBarOptionModel>
        get() = filterOptionLiveData

    val isSelected: MutableLiveData<Boolean>
        get() = isSelectedLiveData

    val isHighlighted: MutableLiveData<Boolean>
        get() = isHighlightedLiveData

    // Set once the icon has loaded: true for the 104 px wide (large) icons (FilterIconTarget).
    val largeIcon = MutableLiveData(false)

    val textColor: LiveData<Int>
        get() = textColorLiveData

    val bgColor: LiveData<Int>
        get() = bgColorLiveData

    companion object {
        const val MAX_ICON_COUNT = 8
    }
}
