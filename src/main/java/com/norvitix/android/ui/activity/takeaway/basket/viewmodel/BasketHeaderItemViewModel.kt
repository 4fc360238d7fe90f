/*
 * Exposes the basket header's click handlers, title text and a pixel spacing that LiveData derives
 * from the item count supplied by the caller.
 */
package com.norvitix.android.ui.activity.takeaway.basket.viewmodel

import android.app.Application
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

class BasketHeaderItemViewModel(
        application: Application,
        val onClearBasketClickListener: View.OnClickListener,
        val onbackClickListener: View.OnClickListener,
        val dataCount: MutableLiveData<Int>,
        val orderTypeOrTableName: String) : AndroidViewModel(application) {

    // 16dp when the basket count is zero, 5dp otherwise
    val dimenLiveData: LiveData<Int> = dataCount.map {
        // It reads dataCount.value instead of the mapped argument, so a null count also takes the
        // 5dp branch.
        val dimenResId = if (dataCount.value != 0) 5f else 16f
        // Converts dp to whole pixels with the screen density, cutting off any fraction; at
        // density 2.75, 5dp gives 13.75 and becomes 13px.
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimenResId,
                getApplication<Application>().applicationContext.resources.displayMetrics).toInt()
    }

}
